package com.alvotia.internal;

/**
 * Checked exception that carries only a message; no cause is attached.
 */
public class SdkException extends Exception {
	public SdkException(String message) {
		super(message);
	}
}
