/* Stand-in for the host platform's class (not to be had here): a message body of named fields. */
package com.brinofen.message;

import java.util.LinkedHashMap;

public class HiETF extends LinkedHashMap<String, String>
{
	public void setChildValue(String name, String value)
	{
		put(name, value);
	}
}
