/* Stand-in for the host platform's class (not to be had here): its checked exception. */
package com.brinofen.exception;

public class HiException extends Exception
{
	public HiException(String message)
	{
		super(message);
	}
}
