/* Stand-in for the host platform's class (not to be had here): hands out named loggers. */
package com.brinofen.hilog4j;

public class HiLog
{
	public static Logger getLogger(String name)
	{
		return new Logger(name);
	}
}
