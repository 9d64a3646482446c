/* Stand-in for the host platform's class (not to be had here): writes lines to standard error, tagged with the logger's name. */
package com.brinofen.hilog4j;

public class Logger
{
	private String name;

	Logger(String name)
	{
		this.name = name;
	}

	public boolean isInfoEnabled()
	{
		return true;
	}

	public boolean isErrorEnabled()
	{
		return true;
	}

	public void info(String message)
	{
		System.err.println("[" + name + "] INFO " + message);
	}

	public void error(String message, Throwable t)
	{
		System.err.println("[" + name + "] ERROR " + message + t);
	}
}
