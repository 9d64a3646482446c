/* Stand-in for the host platform's class (not to be had here): the context holding the current message. */
package com.brinofen.message;

public class HiMessageContext
{
	private HiMessage currentMsg = new HiMessage();

	public HiMessage getCurrentMsg()
	{
		return currentMsg;
	}
}
