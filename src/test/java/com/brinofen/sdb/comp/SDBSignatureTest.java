package com.brinofen.sdb.comp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brinofen.hilib.HiATLParam;
import com.brinofen.message.HiMessageContext;

import org.junit.Test;

public class SDBSignatureTest
{
	@Test
	public void signsTheNamedValues() throws Exception
	{
		HiATLParam args = new HiATLParam();
		args.put("names", "txCode|orderId");
		args.put("values", "ART003|20050607000002");
		args.put("SignatureETF", "signature");
		HiMessageContext ctx = new HiMessageContext();

		assertEquals(0, new SDBSignature().execute(args, ctx));
		String signature = ctx.getCurrentMsg().getETFBody().get("signature");
		assertTrue(MerchantSignVerifyNew.merchantVerifySelf_ABA(signature, "txCode=ART003|orderId=20050607000002"));
	}

	@Test
	public void signsAnEmptyLastValue() throws Exception
	{
		HiATLParam args = new HiATLParam();
		args.put("names", "txCode|orderId");
		args.put("values", "ART003|");
		args.put("SignatureETF", "signature");
		HiMessageContext ctx = new HiMessageContext();

		assertEquals(0, new SDBSignature().execute(args, ctx));
		String signature = ctx.getCurrentMsg().getETFBody().get("signature");
		assertTrue(MerchantSignVerifyNew.merchantVerifySelf_ABA(signature, "txCode=ART003|orderId="));
	}

	@Test
	public void failsWhenTheKeyStoreHasNoKey() throws Exception
	{
		HiATLParam args = new HiATLParam();
		args.put("names", "txCode");
		args.put("values", "ART003");
		args.put("SignatureETF", "signature");
		HiMessageContext ctx = new HiMessageContext();

		new MerchantSignVerifyNew();
		try
		{
			assertEquals(-1, new SDBSignature().execute(args, ctx));
		}
		finally
		{
			new MerchantSignVerifyNew("sdb_merchant");
		}
		assertTrue(ctx.getCurrentMsg().getETFBody().isEmpty());
	}

	@Test
	public void failsWithoutValues() throws Exception
	{
		HiATLParam args = new HiATLParam();
		args.put("names", "txCode|orderId");
		args.put("SignatureETF", "signature");

		assertEquals(-1, new SDBSignature().execute(args, new HiMessageContext()));
	}
}
