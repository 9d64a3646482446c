/*
 * Checks the verifying component with text signed by the gateway key. When the signature matches,
 * each name=value piece of the plain text becomes a body field. When it does not, the component
 * returns -1 and sets no field.
 */
package com.brinofen.sdb.comp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brinofen.hilib.HiATLParam;
import com.brinofen.message.HiETF;
import com.brinofen.message.HiMessageContext;

import org.junit.Test;

public class SDBVerifySignatureTest
{
	/**
	 * Signed once for each test instance, over the exact text the first test passes.
	 */
	private String signature = MerchantSignVerifyNewTest.signAsGateway("orderId=20050607000002|amount=10.00");

	private HiMessageContext ctx = new HiMessageContext();

	/**
	 * Taken from the same context the component gets, so the asserts see the fields it sets.
	 */
	private HiETF body = ctx.getCurrentMsg().getETFBody();

	private int verify(String plain) throws Exception
	{
		HiATLParam args = new HiATLParam();
		args.put("Plain", plain);
		args.put("Signature", signature);
		return new SDBVerifySignature().execute(args, ctx);
	}

	@Test
	public void setsTheFieldsOfASignedPlain() throws Exception
	{
		assertEquals(0, verify("orderId=20050607000002|amount=10.00"));
		assertEquals("20050607000002", body.get("orderId"));
		assertEquals("10.00", body.get("amount"));
	}

	@Test
	public void refusesAnAlteredPlain() throws Exception
	{
		assertEquals(-1, verify("orderId=20050607000002|amount=99.00"));
		assertTrue(body.isEmpty());
	}
}
