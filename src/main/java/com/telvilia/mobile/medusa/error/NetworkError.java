/*
 * Unchecked exception whose only content is a message string.
 */
package com.telvilia.mobile.medusa.error;

public class NetworkError extends RuntimeException
{
	public NetworkError(String string)
	{		
		super(string);
	}
}
