/*
 * Checks the order-list component end to end. Each test writes bank order records to a temporary
 * file and points the sdb.orders system property at it. It then runs the component with a date
 * range, login details and an output path, and compares the file it writes. A call without an
 * output path must throw.
 */
package com.brinofen.sdb.comp;

import static org.junit.Assert.assertEquals;

import com.brinofen.exception.HiException;
import com.brinofen.hilib.HiATLParam;
import com.brinofen.message.HiMessageContext;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SDBGetChkFileTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private HiATLParam args()
	{
		HiATLParam args = new HiATLParam();
		args.put("begDate", "2024-01-01");
		args.put("endDate", "2024-01-02");
		args.put("sdbUsrname", "merchant");
		args.put("sdbPassword", "secret");
		return args;
	}

	@Test
	public void writesTheOrdersInTheRange() throws Exception
	{
		File orders = folder.newFile("orders.txt");
		// A1 (1 Jan) and A3 (2 Jan 23:59:59) fall in the range 2024-01-01..2024-01-02, but A2 (3
		// Jan) does not. So the end date covers its whole day.
		Files.write(orders.toPath(), ("A1|10.00|2024-01-01 00:00:00|2024-01-01 00:01:00|2024-01-01 00:02:00|S1|1\n"
				+ "A2|20.00|2024-01-03 00:00:00|2024-01-03 00:01:00|2024-01-03 00:02:00|S2|0\n"
				+ "A3|30.00|2024-01-02 23:59:59|2024-01-03 00:01:00|2024-01-03 00:02:00|S3|1\n").getBytes());
		// This property is JVM-wide, so a test that runs later sees this path too.
		System.setProperty("sdb.orders", orders.getPath());
		File out = new File(folder.getRoot(), "chk.txt");
		HiATLParam args = args();
		args.put("FilePath", out.getPath());

		assertEquals(0, new SDBGetChkFile().execute(args, new HiMessageContext()));
		// Each kept order is written as its seven fields, each followed by "|", in the file's
		// order.
		assertEquals("A1|10.00|2024-01-01 00:00:00|2024-01-01 00:01:00|2024-01-01 00:02:00|S1|1|\n"
				+ "A3|30.00|2024-01-02 23:59:59|2024-01-03 00:01:00|2024-01-03 00:02:00|S3|1|\n",
				new String(Files.readAllBytes(out.toPath())));
	}

	@Test(expected = HiException.class)
	public void failsWithoutFilePath() throws Exception
	{
		new SDBGetChkFile().execute(args(), new HiMessageContext());
	}
}
