/* Stand-in for the host platform's class (not to be had here): a message and its body. */
package com.brinofen.message;

public class HiMessage
{
	private HiETF etfBody = new HiETF();

	public HiETF getETFBody()
	{
		return etfBody;
	}
}
