/*
 * Final ObjectDetectionException subtype whose constructor passes null for all three superclass
 * arguments.
 */
package com.telvilia.mobile.domain.search.domain.exception;

public final class NetworkException extends ObjectDetectionException {
    protected NetworkException() {
        super(null, null, null);
    }
}
