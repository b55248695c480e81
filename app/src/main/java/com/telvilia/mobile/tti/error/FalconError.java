package com.telvilia.mobile.tti.error;

/**
 * A failed time measurement; its message is what the sender reports.
 */
public class FalconError extends Exception {
    public FalconError(final String message, final Throwable cause) {
        super(message, cause);
    }
}
