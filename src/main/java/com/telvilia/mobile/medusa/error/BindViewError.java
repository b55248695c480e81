/*
 * Unchecked exception that carries only a message string.
 */
package com.telvilia.mobile.medusa.error;

public class BindViewError extends RuntimeException
{
	public BindViewError(String string)
	{	
		super(string);
	}

}
