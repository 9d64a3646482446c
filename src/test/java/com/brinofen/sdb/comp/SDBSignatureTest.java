/*
 * Checks the signing component. The names and values arguments are "|"-separated lists that are
 * paired into "name=value" pieces joined with "|". The test expects the signature in the ETF field
 * named by SignatureETF. Checking it with the ABA call shows the component signs default-charset
 * bytes.
 */
package com.brinofen.sdb.comp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brinofen.hilib.HiATLParam;
import com.brinofen.message.HiMessageContext;

import org.junit.Test;

public class SDBSignatureTest
{
	/**
	 * JUnit makes a new instance per test, so each test starts with an empty message body.
	 */
	private HiMessageContext ctx = new HiMessageContext();

	private int sign(String names, String values) throws Exception
	{
		HiATLParam args = new HiATLParam();
		args.put("names", names);
		args.put("values", values);
		args.put("SignatureETF", "signature");
		return new SDBSignature().execute(args, ctx);
	}

	@Test
	public void signsTheNamedValues() throws Exception
	{
		assertEquals(0, sign("txCode|orderId", "ART003|20050607000002"));
		String signature = ctx.getCurrentMsg().getETFBody().get("signature");
		assertTrue(MerchantSignVerifyNew.merchantVerifySelf_ABA(signature, "txCode=ART003|orderId=20050607000002"));
	}

	@Test
	public void signsAnEmptyLastValue() throws Exception
	{
		// An empty last value must still give "orderId=" in the signed text.
		assertEquals(0, sign("txCode|orderId", "ART003|"));
		String signature = ctx.getCurrentMsg().getETFBody().get("signature");
		assertTrue(MerchantSignVerifyNew.merchantVerifySelf_ABA(signature, "txCode=ART003|orderId="));
	}

	@Test
	public void failsWhenTheKeyStoreHasNoKey() throws Exception
	{
		// An instance built with no bundle leaves no signing key; the merchant key is restored in
		// finally.
		new MerchantSignVerifyNew();
		try
		{
			assertEquals(-1, sign("txCode", "ART003"));
		}
		finally
		{
			new MerchantSignVerifyNew("sdb_merchant");
		}
		// A failed signing must leave the body without a signature field.
		assertTrue(ctx.getCurrentMsg().getETFBody().isEmpty());
	}

	@Test
	public void failsWithoutValues() throws Exception
	{
		assertEquals(-1, sign("txCode|orderId", null));
	}
}
