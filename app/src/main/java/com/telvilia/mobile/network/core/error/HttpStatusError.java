/*
 * Carries a Volley server error as message, cause and status code.
 */
package com.telvilia.mobile.network.core.error;

public class HttpStatusError extends HttpNetworkError {

    public HttpStatusError(String message, Throwable cause, int statusCode) {
        super(message, cause, statusCode);
    }
}
