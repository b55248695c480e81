package com.telvilia.mobile.tti.error;

/**
 * A measured API call that failed; it carries the call's exception and its message.
 */
public class NetworkError extends FalconError {
    public NetworkError(final Exception error) {
        super(error.getMessage(), error);
    }
}
