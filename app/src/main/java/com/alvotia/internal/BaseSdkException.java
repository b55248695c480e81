package com.alvotia.internal;

public abstract class BaseSdkException extends Exception {
    public final String message;

    public BaseSdkException(String message) {
        super(message);
        this.message = message;
    }

    @Override 
    public final
    String getMessage() {
        return this.message;
    }
}
