package com.telvilia.mobile.network.core.error;

/**
 * Base of the errors a request reports to its callback. statusCode is the HTTP status of the
 * response, or -1 when the error carried no response.
 */
public class HttpNetworkError extends Exception {

    private final int statusCode;

    public HttpNetworkError(String message, Throwable cause, int statusCode) {
        super(message, cause);
        this.statusCode = statusCode;
    }

    /**
     * Wraps a transport error, keeping its message.
     */
    public HttpNetworkError(Throwable cause, int statusCode) {
        this(cause.getMessage(), cause, statusCode);
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getErrorCode() {
        return statusCode;
    }
}
