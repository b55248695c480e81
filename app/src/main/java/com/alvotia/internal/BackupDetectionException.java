package com.alvotia.internal;

public final class BackupDetectionException extends Exception {
    public BackupDetectionException() {
        super("Reason: Error Detecting backup due to Error obtaining package info");
    }
}
