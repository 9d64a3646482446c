/*
 * Downloads the order list for a date range from the payment interface and writes it to a local
 * file, one pipe-delimited line per order. execute reads the file path, the two dates and the
 * login credentials from its arguments and logs in. It then opens the file and passes the writer
 * to queryAllOrderList, which does the query and the writing, and closes the writer once that
 * returns.
 */
package com.brinofen.sdb.comp;

import com.brinofen.atc.common.HiArgUtils;
import com.brinofen.hilib.HiATLParam;
import com.brinofen.hilog4j.HiLog;
import com.brinofen.hilog4j.Logger;
import com.brinofen.message.HiMessageContext;
import com.sdb.ebank.bean.data.AllOrderListReceive;
import com.sdb.ebank.bean.data.AllOrderListSend;
import com.sdb.payment.core.PaymentInterfaceUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.sql.Date;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 深发银行获取勾兑文件
 */

public class SDBGetChkFile
{
	public static String PARAMS_usradm	="sdbUsrname";
	public static String PARAMS_password	="sdbPassword";
	public static String PARAMS_begDate	="begDate";
	public static String PARAMS_endDate	="endDate";
	public static String PARAMS_FILEPATH ="FilePath";
public static int RETURNCODE_FAILURE_N1 = -1;
public static int RETURNCODE_SUCCESS_0 = 0;
	public int execute(HiATLParam args, HiMessageContext ctx) 
		throws	 Exception
	{
		Logger log = HiLog.getLogger("sdb_getFile_log.trc");
		
		String filePath = HiArgUtils.getStringNotNull(args, PARAMS_FILEPATH);
		String begDate = HiArgUtils.getStringNotNull(args, PARAMS_begDate);
    	String endDate = HiArgUtils.getStringNotNull(args, PARAMS_endDate);
		String sdbName = HiArgUtils.getStringNotNull(args, PARAMS_usradm);
		String sdbPassword = HiArgUtils.getStringNotNull(args, PARAMS_password);
		PaymentInterfaceUtil util = new PaymentInterfaceUtil();
		
    	util.login(sdbName, sdbPassword);
    	
    	File file = new File(filePath);
		if(!file.exists()){
			file.createNewFile();
        }
		// FileWriter is opened without the append flag, so an existing file is truncated and each
		// run replaces the earlier contents.
		BufferedWriter bw = new BufferedWriter(new FileWriter(file));
		queryAllOrderList(util, begDate, endDate,bw,log);

		bw.close();

		return RETURNCODE_SUCCESS_0;
	}

	public static void queryAllOrderList(PaymentInterfaceUtil util, String begDate, String endDate,BufferedWriter bw,Logger log) throws Exception{
    	
    		log.info("***********AllOrder(Check Start)*******");
    	//调用对账文件下载接口
	    //封装AllOrderListSend bean	
		AllOrderListSend send = new AllOrderListSend(Date.valueOf(begDate),Date.valueOf(endDate), " 00:00:00.0000"," 23:59:59.999999");
		
		//调用对账接口
		AllOrderListReceive receive = util.getAllOrderList(send); 
		
		// The reported count is only logged; the loop below is driven by the size of the orders
		// list.
		int total = receive.getCount();
		log.info("all order list count="+total);
		
		
		
		ArrayList allOrders = receive.getOrders();
		for(int i=0;i<allOrders.size();i++){
			
			// Each order is a raw HashMap whose values are cast to String, so a value of another
			// type throws ClassCastException, and a missing key shows up as the text null in the
			// line.
			HashMap order = (HashMap)allOrders.get(i);
			String orderId = (String)order.get("orderId");
			String amount = (String)order.get("amount");
			String merchantDate = (String)order.get("merchantDate");
			String payDate = (String)order.get("payDate");
			String commitDate = (String)order.get("commitDate");
			String seqNo = (String)order.get("seqNo");
			String commitFlag = (String)order.get("commitFlag");

    		// Seven fields in fixed order, each followed by '|', so orderId A1 and amount 10.00
    		// give a line starting A1|10.00| and ending with a trailing '|'.
    		String hisData = orderId+"|"+amount+"|"+merchantDate+"|"+payDate+"|"+commitDate+"|"+seqNo+"|"+commitFlag+"|";
    		
    		if(log.isInfoEnabled())
    			log.info("downloaded data:"+hisData);
    		// Lines end with a bare '\n' on every platform.
    		bw.write(hisData+"\n");
		}
    		log.info("***********AllOrder(Check end)*******");		
	}

	
	
	
	

	
}
