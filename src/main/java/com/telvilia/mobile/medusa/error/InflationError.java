/*
 * Unchecked exception holding just a descriptive message string.
 */
package com.telvilia.mobile.medusa.error;

public class InflationError extends RuntimeException
{
	public InflationError(String string)
	{		
		super(string);
	}

}
