package com.alvotia.internal;

public abstract class MessageException extends Exception {
    public final String message;

    public MessageException(String str) {
        super(str);
        this.message = str;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
