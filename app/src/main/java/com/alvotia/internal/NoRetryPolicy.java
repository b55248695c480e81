/*
 * Shared CountedResource singleton, exposed as INSTANCE and built with a count of zero.
 */
package com.alvotia.internal;

public final class NoRetryPolicy extends CountedResource {
    public static final NoRetryPolicy INSTANCE = new NoRetryPolicy();

    public NoRetryPolicy() {
        super(0);
    }
}
