package com.eltenor.appiron.android;

/**
 * Checked exception whose message puts an integer error code and detail text in brackets.
 */
public class AppIronException extends Exception {
    private int errorCode;
    private String detailMessage;

    @Override
    public String getMessage() {
        // For example, error code 5 and detail "x" give "AppIronException Occurred: [5][x]"; a
        // null detail prints as [null].
        return String.format("AppIronException Occurred: [%d][%s]", errorCode, detailMessage);
    }
}
