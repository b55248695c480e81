/*
 * Shared IndexedBase2 singleton, exposed as INSTANCE and built with the value 4.
 */
package com.alvotia.internal;

public final class MaxRetryPolicy extends IndexedBase2 {
    public static final MaxRetryPolicy INSTANCE = new MaxRetryPolicy();

    public MaxRetryPolicy() {
        super(4);
    }
}
