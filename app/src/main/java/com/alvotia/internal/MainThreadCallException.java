package com.alvotia.internal;

public final class MainThreadCallException extends BaseSdkException {
    public MainThreadCallException() {
        super("Reason: " + "You must not call this method from the main thread.");
    }
}
