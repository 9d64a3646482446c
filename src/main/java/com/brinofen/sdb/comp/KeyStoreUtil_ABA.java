/*
 * Signs and checks just as the parent does, but over bytes in the platform's default charset.
 */
package com.brinofen.sdb.comp;

import java.nio.charset.Charset;
import java.security.KeyStore;

/**
 * 同KeyStoreUtil，数据按平台默认字符集取字节
 */

public class KeyStoreUtil_ABA extends KeyStoreUtil
{
	public KeyStoreUtil_ABA(KeyStore keyStore)
	{
		super(keyStore, Charset.defaultCharset());
	}
}
