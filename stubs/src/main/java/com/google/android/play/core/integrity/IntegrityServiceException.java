package com.google.android.play.core.integrity;

/**
 * Stand-in for Play Integrity's IntegrityServiceException (com.google.android.play:integrity, not
 * served by any registry here): the failure every integrity request of the stand-in ends with.
 */
public class IntegrityServiceException extends RuntimeException {
    public IntegrityServiceException(String message) {
        super(message);
    }
}
