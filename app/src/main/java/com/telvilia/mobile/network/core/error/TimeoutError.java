/*
 * Carries a Volley timeout with its message, cause and status code.
 */
package com.telvilia.mobile.network.core.error;

public class TimeoutError extends HttpNetworkError {

    public TimeoutError(String message, Throwable cause, int statusCode) {
        super(message, cause, statusCode);
    }
}
