/* Stand-in for the SDB merchant client library (not to be had here): the list of orders the bank answers. */
package com.sdb.ebank.bean.data;

import java.util.ArrayList;

public class AllOrderListReceive
{
	private ArrayList orders;

	public AllOrderListReceive(ArrayList orders)
	{
		this.orders = orders;
	}

	public int getCount()
	{
		return orders.size();
	}

	public ArrayList getOrders()
	{
		return orders;
	}
}
