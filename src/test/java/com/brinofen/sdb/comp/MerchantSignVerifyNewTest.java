/*
 * Tests the static merchant sign and verify calls: a signature passes only for the exact data and
 * key that made it. The tests rely on building an instance with a bundle name to switch the key
 * the static calls use. So each switch is undone in a finally block, leaving the merchant key for
 * later tests.
 */
package com.brinofen.sdb.comp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import com.brinofen.hilog4j.HiLog;

import java.nio.charset.Charset;

import org.junit.Test;

public class MerchantSignVerifyNewTest
{
	/** Signs as the gateway would: the sdb_gateway bundle's key is the one the merchant keeps as alias_paygate. */
	static String signAsGateway(String data)
	{
		// Switches signing to the gateway key; the finally block switches back even if signing
		// throws.
		new MerchantSignVerifyNew("sdb_gateway");
		try
		{
			return MerchantSignVerifyNew.merchantSignData_ABA(data, HiLog.getLogger("test"));
		}
		finally
		{
			new MerchantSignVerifyNew("sdb_merchant");
		}
	}

	@Test
	public void merchantSignatureIsAcceptedOnlyForItsOwnData()
	{
		String signature = MerchantSignVerifyNew.merchantSignData("txCode=ART003|orderId=1");
		assertTrue(MerchantSignVerifyNew.merchantVerifySelf(signature, "txCode=ART003|orderId=1"));
		assertFalse(MerchantSignVerifyNew.merchantVerifySelf(signature, "txCode=ART003|orderId=2"));
		// The merchant's own signature must not pass as one from the payment gateway.
		assertFalse(MerchantSignVerifyNew.merchantVerifyPayGate(signature, "txCode=ART003|orderId=1"));
		assertFalse(MerchantSignVerifyNew.merchantVerifySelf("zz", "txCode=ART003|orderId=1"));
	}

	@Test
	public void anotherBundleSwitchesSigningToItsKey()
	{
		String signature = signAsGateway("orderId=1|amount=10.00");
		assertTrue(MerchantSignVerifyNew.merchantVerifyPayGate(signature, "orderId=1|amount=10.00"));
		assertFalse(MerchantSignVerifyNew.merchantVerifySelf(signature, "orderId=1|amount=10.00"));
	}

	@Test
	public void plainCallsSignTheGbkBytes()
	{
		// Skipped when the default charset is GBK, since both paths would then sign the same
		// bytes.
		assumeFalse(Charset.defaultCharset().name().equals("GBK"));
		String signature = MerchantSignVerifyNew.merchantSignData("remark=深发银行");
		assertTrue(MerchantSignVerifyNew.merchantVerifySelf(signature, "remark=深发银行"));
		// The ABA check reads default-charset bytes, and they differ from GBK for the Chinese
		// text.
		assertFalse(MerchantSignVerifyNew.merchantVerifySelf_ABA(signature, "remark=深发银行"));
	}
}
