/*
 * Unchecked exception; ELProcessor wraps expression evaluation failures in it.
 */
package com.telvilia.mobile.medusa.error;

public class BindError extends RuntimeException
{
	public BindError(String string)
	{		
		super(string);
	}

}
