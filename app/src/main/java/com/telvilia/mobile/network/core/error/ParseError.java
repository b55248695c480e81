/*
 * Carries a Volley response-parsing failure with its message, cause and status.
 */
package com.telvilia.mobile.network.core.error;

public class ParseError extends HttpNetworkError {

    public ParseError(String message, Throwable cause, int statusCode) {
        super(message, cause, statusCode);
    }
}
