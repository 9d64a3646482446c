/* Stand-in for the SDB merchant client library (not to be had here): the request for the list of orders between two times. */
package com.sdb.ebank.bean.data;

import java.sql.Date;
import java.sql.Timestamp;

public class AllOrderListSend
{
	private Timestamp begin;

	private Timestamp end;

	public AllOrderListSend(Date begin, Date end, String beginTime, String endTime)
	{
		this.begin = Timestamp.valueOf(begin + beginTime);
		this.end = Timestamp.valueOf(end + endTime);
	}

	public Timestamp getBegin()
	{
		return begin;
	}

	public Timestamp getEnd()
	{
		return end;
	}
}
