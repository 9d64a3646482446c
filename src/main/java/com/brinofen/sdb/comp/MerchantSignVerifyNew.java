/*
 * Loads a JKS keystore and uses it to sign merchant data and to check signatures made with either
 * the gateway's key or the merchant's own key, picked by aliases read from a resource bundle. The
 * keystore and the bundle are static and shared: the static initializer loads both from the
 * sdb_merchant bundle, and each constructor reloads them, replacing them for every caller. The
 * static sign and verify methods read their alias and password keys from the bundle loaded last,
 * then pass the current keystore to KeyStoreUtil or KeyStoreUtil_ABA, whose signDataRSA and
 * verifyDataRSA do the work.
 */
package com.brinofen.sdb.comp;

import com.brinofen.hilog4j.Logger;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.security.KeyStore;
import java.util.ResourceBundle;

/**
 * 包含商户的签名，验签名，验证网关的签名
 * 
 * 
 */

public class MerchantSignVerifyNew
{
	private static KeyStore keyStore;

	private static ResourceBundle rb = ResourceBundle.getBundle("sdb_merchant");

	private String merchantPath;

	static
	{
		// getString throws MissingResourceException for an absent key and nothing here catches it,
		// so a bundle without cafile or store_password makes class initialization fail.
		String cafile=rb.getString("cafile");
		String store_password=rb.getString("store_password");
		InputStream inputStream = null;
		try
		{
			inputStream = new FileInputStream(cafile);
		}
		catch (FileNotFoundException e)
		{
			System.err.println("Error in MerSignVerify CA File Not Found");
			e.printStackTrace();
		}

		char[] pass = (store_password == null ? null : store_password.toCharArray());

		try
		{
			keyStore = KeyStore.getInstance("JKS");
			// If the file was not found, the stream is still null; KeyStore.load with a null
			// stream gives an empty keystore, so later alias lookups find no entries.
			keyStore.load(inputStream, pass);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * 
	 * @param merchantPath 商户配置的资源包名称，需放置在CLASSPATH中
	 */
	public MerchantSignVerifyNew(String merchantPath)
	{
		this.merchantPath=merchantPath;
		// Replaces the static bundle, so from now on the static sign and verify methods use this
		// merchant's aliases and passwords for every caller.
		rb = ResourceBundle.getBundle(merchantPath);
		
		String cafile=rb.getString("cafile");
		String store_password=rb.getString("store_password");
		InputStream inputStream = null;
		try
		{
			inputStream = new FileInputStream(cafile);
		}
		catch (FileNotFoundException e)
		{
			System.err.println("Error in MerSignVerify CA File Not Found："+ e.getMessage());
			e.printStackTrace();
		}

		char[] pass = (store_password == null ? null : store_password.toCharArray());

		try
		{
			keyStore = KeyStore.getInstance("JKS");
			keyStore.load(inputStream, pass);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	/**
	 * Reads the keystore from a fixed file location and takes only the store password from the
	 * merchant bundle.
	 */
	public MerchantSignVerifyNew(){
		//读取签名和验签密钥
	    String keyFile = "/home/appuser/app/pwm/cert/SDB/merchant.jks";
		InputStream inputStream=null;
		try{
			rb = ResourceBundle.getBundle("merchant");
			if(keyFile == null){
                keyFile = rb.getString("cafile");
            }
			inputStream = new FileInputStream(keyFile);
		}catch(FileNotFoundException fe){
        	System.out.println("Error in MerSignVerify CA File Not Found" + fe.getMessage());
            fe.printStackTrace();
        }catch(Exception e){
        	System.out.println("Error "  + e.getStackTrace()+e.getMessage());
            e.printStackTrace();
        }

		// If loading the merchant bundle failed above, that exception was caught and rb still
		// holds the bundle loaded before it, so the password comes from that bundle.
		String store_password = rb.getString("store_password");

	    char[] pass = (store_password == null ? null : store_password.toCharArray());

	    try
		{
	    	keyStore = KeyStore.getInstance("JKS");
	    	keyStore.load(inputStream, pass);
		}
	    catch (Exception e)
		{	
	    	System.out.println("Error "+e.getMessage());
			e.printStackTrace();
		}
	}
	/**
	 * 商户的签名
	 * 
	 * @param data
	 *            字符串输入
	 * @return 对商户数据签名
	 */
	public static String merchantSignData(String data)
	{
		// 获取元数据
		String alias = rb.getString("alias_key");
		String password = rb.getString("key_password");

		KeyStoreUtil ks = null;
		
		try
		{
		 ks = new KeyStoreUtil(keyStore);
		}
        catch (Exception e)
		{
        	return null;
		}
        System.err.println("alias_key is !!!!!!!!!!!!!!"+alias);
		// The result is whatever signDataRSA returns; this method itself returns null only when
		// the wrapper cannot be built.
		return ks.signDataRSA(alias, password, data);
	}
	/**
	 * Same as merchantSignData but goes through KeyStoreUtil_ABA and reports wrapper errors to the
	 * given logger; SDBSignature signs through this variant.
	 */
	public static String merchantSignData_ABA(String data,Logger log)
	{
		// 获取元数据
		String alias = rb.getString("alias_key");
		String password = rb.getString("key_password");

		KeyStoreUtil_ABA ks = null;
		try
		{
		 ks = new KeyStoreUtil_ABA(keyStore);
		}
		catch(Exception e)
		{
            log.info("error"+e.toString());
		e.printStackTrace();
		}
		return ks.signDataRSA(alias, password, data);
	}
	/**
	 * 商户验证网关
	 * 
	 * @param signData
	 *            ：网关签名数据
	 * @param orgData
	 *            ：网关原始数据
	 * @return 验签成功，返回true,否则为false
	 */
	public static boolean merchantVerifyPayGate(String signData, String orgData)
	{
		// 获取元数据
		String alias = rb.getString("alias_paygate");

		KeyStoreUtil ks = null;
		try
		{
		 ks = new KeyStoreUtil(keyStore);
		}
        catch (Exception e)
		{
        	e.printStackTrace();
		}

		return ks.verifyDataRSA(alias, signData, orgData);
	}
	/**
	 * Unlike merchantVerifyPayGate, this returns false when the wrapper cannot be built;
	 * SDBVerifySignature uses this variant.
	 */
	public static boolean merchantVerifyPayGate_ABA(String signData, String orgData)
	{
		// 获取元数据
		String alias = rb.getString("alias_paygate");

		KeyStoreUtil_ABA ks = null;
		try
		{
		 ks = new KeyStoreUtil_ABA(keyStore);
		 }
        catch (Exception e)
		{
	    return false;
		}

		return ks.verifyDataRSA(alias, signData, orgData);
	}
	/**
	 * 商户验证自己
	 * 
	 * @param signData
	 *            ：商户签名数据
	 * @param orgData
	 *            ：商户原始数据
	 * @return 验签成功，返回true,否则为false
	 */
	public static boolean merchantVerifySelf(String signData, String orgData)
	{
		// 获取元数据
		String alias = rb.getString("alias_key");

		KeyStoreUtil ks = null;
		try
		{
		 ks = new KeyStoreUtil(keyStore);
		 }
        catch (Exception e)
		{
	    return false;
		}

		return ks.verifyDataRSA(alias, signData, orgData);
	}
	/**
	 * Checks a signature against the merchant's own alias_key entry instead of alias_paygate,
	 * through KeyStoreUtil_ABA.
	 */
	public static boolean merchantVerifySelf_ABA(String signData, String orgData)
	{
		// 获取元数据
		String alias = rb.getString("alias_key");

		KeyStoreUtil_ABA ks = null;
		try
		{
		 ks = new KeyStoreUtil_ABA(keyStore);
		 }
        catch (Exception e)
		{
	    return false;
		}

		return ks.verifyDataRSA(alias, signData, orgData);
	}
}
