/* Stand-in for the SDB merchant client library and the bank's gateway behind it (not to be had here):
 * the bank's order records are read from the file named by the system property sdb.orders,
 * one order a line: orderId|amount|merchantDate|payDate|commitDate|seqNo|commitFlag */
package com.sdb.payment.core;

import com.sdb.ebank.bean.data.AllOrderListReceive;
import com.sdb.ebank.bean.data.AllOrderListSend;

import java.io.BufferedReader;
import java.io.FileReader;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;

public class PaymentInterfaceUtil
{
	private static final String[] KEYS = {"orderId", "amount", "merchantDate", "payDate", "commitDate", "seqNo", "commitFlag"};

	private String user;

	public void login(String user, String password)
	{
		this.user = user;
	}

	public AllOrderListReceive getAllOrderList(AllOrderListSend send) throws Exception
	{
		if (user == null)
		{
			throw new Exception("not logged in");
		}
		ArrayList orders = new ArrayList();
		BufferedReader in = new BufferedReader(new FileReader(System.getProperty("sdb.orders")));
		try
		{
			for (String line = in.readLine(); line != null; line = in.readLine())
			{
				String[] fields = line.split("\\|");
				if (fields.length < KEYS.length)
				{
					continue;
				}
				Timestamp merchantDate = Timestamp.valueOf(fields[2]);
				if (merchantDate.before(send.getBegin()) || merchantDate.after(send.getEnd()))
				{
					continue;
				}
				HashMap order = new HashMap();
				for (int i = 0; i < KEYS.length; i++)
				{
					order.put(KEYS[i], fields[i]);
				}
				orders.add(order);
			}
		}
		finally
		{
			in.close();
		}
		return new AllOrderListReceive(orders);
	}
}
