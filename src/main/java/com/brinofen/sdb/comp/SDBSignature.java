/*
 * Builds a name=value plain text from two pipe-delimited argument strings and signs it through
 * MerchantSignVerifyNew.merchantSignData_ABA. The signature is stored in the named field of the
 * current message body. Returns 0 on success, and -1 if the signature is null or any exception
 * occurs.
 */
package com.brinofen.sdb.comp;

import com.brinofen.atc.common.HiArgUtils;
import com.brinofen.exception.HiException;
import com.brinofen.hilib.HiATLParam;
import com.brinofen.hilog4j.HiLog;
import com.brinofen.hilog4j.Logger;
import com.brinofen.message.HiETF;
import com.brinofen.message.HiMessage;
import com.brinofen.message.HiMessageContext;

/**
 * 深圳发展银行对支付返回做签名，取得签名后的密文
 */

public class SDBSignature
{
	public static String PARAMS_NAMES	="names";
	public static String PARAMS_VALUES	="values";
	public static String PARAMS_SIGNATUREETF	="SignatureETF";
public static int RETURNCODE_FAILURE_N1 = -1;
public static int RETURNCODE_SUCCESS_0 = 0;
	public int execute(HiATLParam args, HiMessageContext ctx) 
		throws	HiException
	{
		
		HiMessage msg = ctx.getCurrentMsg();
		Logger log = HiLog.getLogger("SDB.trc");
		HiETF rootEtf= msg.getETFBody();
		
		//处理名值组并签名
		try{
			//商户返回域的名称字串,以’|’间隔,例如”txCode|orderId”
			String names =HiArgUtils.getStringNotNull(args, PARAMS_NAMES);
			//商户返回域的值字串,以’|’间隔,例如”ART003|20050607000002″
			String values =HiArgUtils.getStringNotNull(args, PARAMS_VALUES);
			//签名后的密文需要放入的ETF
			String signatureETF =HiArgUtils.getStringNotNull(args, PARAMS_SIGNATUREETF);
			//待签名的明文字串
			StringBuffer plainBuf = new StringBuffer("");
			String name = null;
			String value= null;
			
			String nameArray[] = names.split("\\|");
			// Names are split without a limit, so trailing empty names are dropped, while values
			// use -1 and keep trailing empty strings; if there are fewer values than names, the
			// loop's array access throws and the catch below returns failure.
			String valueArray[] = values.split("\\|", -1);

			if(log.isInfoEnabled())
			{
				log.info("深发银行签名输入name:"+names);
				log.info("深发银行签名输入value:"+values);
				
				log.info("深发银行签名键值:name长度:"+nameArray.length+" value长度:"+valueArray.length);
			}			
			for(int iCount=0;iCount<nameArray.length;iCount++)
			{				
				name = nameArray[iCount];
				value = valueArray[iCount];
				
				if(log.isInfoEnabled())
					log.info("深发银行签名键值:name:"+name+" value:"+value);
				
				// A blank name is skipped together with its value, but the index still advances,
				// so names and values stay paired by position.
				if(name==null || name.trim().equals(""))continue;
			
				// For example, names txCode|orderId with values ART003|0002 build
				// |txCode=ART003|orderId=0002, and the leading '|' is then deleted; if every name
				// is blank the buffer is empty, that deletion throws and the result is failure.
				plainBuf.append("|"+name.trim()+"="+value.trim());			
			}

			//delete the 1st '|' 
			plainBuf = plainBuf.deleteCharAt(0);
						
			if(log.isInfoEnabled())
				log.info("深发银行签名明文:"+plainBuf.toString());
			
			//对明文进行签名
			String signature =
			MerchantSignVerifyNew.merchantSignData_ABA(
				plainBuf.toString(),log);
			
			if(log.isInfoEnabled())
				log.info("深发银行签名密文:"+signature);
			
			// A null signature is reported as failure and leaves the message untouched.
			if(signature==null)
				return RETURNCODE_FAILURE_N1;

			// signatureETF names the child of the body root that receives the signature.
			rootEtf.setChildValue(signatureETF,signature);

		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			if(log.isErrorEnabled())
			log.error("深发银行验签失败:",ex);
			return RETURNCODE_FAILURE_N1;
		}
		return RETURNCODE_SUCCESS_0;
		
	}
}
