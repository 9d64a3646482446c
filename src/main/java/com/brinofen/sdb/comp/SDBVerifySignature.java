/*
 * Verifies the gateway's signature over a plain text through
 * MerchantSignVerifyNew.merchantVerifyPayGate_ABA. If it passes, the plain text is split into
 * name=value pairs, which are written as fields of the current message body. Returns 0 on success,
 * and -1 when verification fails or an exception occurs.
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
 * 对银行支付请求做验签，返回名值组
 *
 */

public class SDBVerifySignature
{
	public static String PARAMS_PLAIN	="Plain";
	public static String PARAMS_SIGNATURE	="Signature";
public static int RETURNCODE_FAILURE_N1 = -1;
public static int RETURNCODE_SUCCESS_0 = 0;
	public int execute(HiATLParam args, HiMessageContext ctx) 
		throws	HiException
	{
		
		HiMessage msg = ctx.getCurrentMsg();
		Logger log = HiLog.getLogger("SDB.trc");
		HiETF rootEtf= msg.getETFBody();
		
		//验签并处理名值组
		try{
			if(log.isInfoEnabled())
				log.info("深发银行验签开始:");
			//验证的明文
			String plain =HiArgUtils.getStringNotNull(args, PARAMS_PLAIN);
			//验证的密文
			String signature =HiArgUtils.getStringNotNull(args, PARAMS_SIGNATURE);

			if(log.isInfoEnabled())
				log.info("MerchantSignVerify:");
			
			boolean retVerify = MerchantSignVerifyNew.merchantVerifyPayGate_ABA(signature,plain);
			
			if(log.isInfoEnabled())
				log.info("深发银行验签结果:"+retVerify);
			
			// Fields are written only after verification passes, so a rejected message leaves the
			// body unchanged.
			if(!retVerify)
				return RETURNCODE_FAILURE_N1;
			
			String sentences[] = plain.split("\\|");
			String sentence = null;
			String keyValues[]=null;
						
			for(int iCount=0;iCount<sentences.length;iCount++)
			{				
				sentence = sentences[iCount];
				
				if(sentence==null || sentence.trim().equals(""))continue;
				
				// Only the first two pieces are used: a=b=c gives key a and value b, while a= or a
				// alone gives an empty value.
				keyValues = sentence.split("\\=");
				
				String key=keyValues[0];
				String value=null;
				if(keyValues.length<2)value="";
				else value=keyValues[1];
				
				if(log.isInfoEnabled())
					log.info("分解KEY:"+key+" 分解VALUE:"+value);
				
				rootEtf.setChildValue(key,value);
			}
			
			if(retVerify)
				return RETURNCODE_SUCCESS_0;			
		}
		catch(Exception ex)
		{
			System.out.println("error"+ex.getMessage());
			ex.printStackTrace();
			if(log.isErrorEnabled())
				log.error("深发银行验签失败:",ex);
		}
		// Reached only after an exception, since a failed check returns earlier and a passed one
		// returns success.
		return RETURNCODE_FAILURE_N1;
		
	}
}
