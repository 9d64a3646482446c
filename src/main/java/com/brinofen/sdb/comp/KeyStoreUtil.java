/*
 * Signs a string with a private key from a key store, and checks a signature against the public
 * key of the certificate stored under an alias. Both use MD5withRSA over the string's bytes in one
 * fixed charset, which is GBK unless a subclass passes another. Signatures travel as lowercase
 * hex, two digits per byte. Signing returns null on any exception and checking returns false, so a
 * missing key looks the same as a failed signature.
 */
package com.brinofen.sdb.comp;

import java.nio.charset.Charset;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;

/**
 * 用密钥库中的密钥做MD5withRSA签名和验签，数据按GBK取字节
 */

public class KeyStoreUtil
{
	private KeyStore keyStore;

	/**
	 * A signer and a verifier must use the same charset, or Chinese text gives different bytes and
	 * the check fails.
	 */
	private Charset charset;

	public KeyStoreUtil(KeyStore keyStore)
	{
		this(keyStore, Charset.forName("GBK"));
	}

	protected KeyStoreUtil(KeyStore keyStore, Charset charset)
	{
		this.keyStore = keyStore;
		this.charset = charset;
	}

	/**
	 * @return 签名的十六进制字串，失败返回null
	 */
	public String signDataRSA(String alias, String password, String data)
	{
		try
		{
			// A missing alias, a wrong password or a key that is not private all end in the catch,
			// giving null.
			PrivateKey key = (PrivateKey) keyStore.getKey(alias, password.toCharArray());
			Signature signature = Signature.getInstance("MD5withRSA");
			signature.initSign(key);
			signature.update(data.getBytes(charset));
			StringBuffer hex = new StringBuffer();
			for (byte b : signature.sign())
			{
				// The mask keeps each byte in 0..255, so byte -1 prints as "ff" and byte 10 as
				// "0a".
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		}
		catch (Exception e)
		{
			return null;
		}
	}

	/**
	 * @return 验签成功，返回true,否则为false
	 */
	public boolean verifyDataRSA(String alias, String signData, String orgData)
	{
		try
		{
			// An odd-length string loses its last digit, and a non-hex pair such as "zz" throws
			// and gives false.
			byte[] sign = new byte[signData.length() / 2];
			for (int i = 0; i < sign.length; i++)
			{
				sign[i] = (byte) Integer.parseInt(signData.substring(2 * i, 2 * i + 2), 16);
			}
			Signature signature = Signature.getInstance("MD5withRSA");
			// An alias with no certificate throws here and also ends as false.
			signature.initVerify(keyStore.getCertificate(alias).getPublicKey());
			signature.update(orgData.getBytes(charset));
			return signature.verify(sign);
		}
		catch (Exception e)
		{
			return false;
		}
	}
}
