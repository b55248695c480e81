/*
 * Carries a Volley authentication failure as message, cause and status code.
 */
package com.telvilia.mobile.network.core.error;

public class AuthorizationError extends HttpNetworkError {

    public AuthorizationError(String message, Throwable cause, int statusCode) {
        super(message, cause, statusCode);
    }
}
