package com.alvotia.internal;

public abstract class BaseNetworkException extends Exception {
    public final Throwable cause;
    public final String message;

    public BaseNetworkException(String str, Throwable th) {
        super(str);
        this.message = str;
        this.cause = th;
    }

    // Bit 8 of the mask drops the given cause.
    public BaseNetworkException(String str, Throwable th, int i) {
        this(str, (i & 8) != 0 ? null : th);
    }

    @Override // java.lang.Throwable
    public Throwable getCause() {
        return this.cause;
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        return this.message;
    }
}
