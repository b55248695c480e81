/*
 * Abstract checked exception that keeps its message in a public field and returns that field from
 * getMessage.
 */
package com.alvotia.internal;

public abstract class ProbeException extends Exception {
    public final String message;

    public ProbeException(String str) {
        super(str);
        this.message = str;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
