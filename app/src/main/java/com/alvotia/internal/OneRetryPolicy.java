/*
 * Shared singleton probe that always reports itself ready and has a fixed priority of 1.
 */
package com.alvotia.internal;

public final class OneRetryPolicy extends ProbeBase {
    public static final OneRetryPolicy INSTANCE = new OneRetryPolicy();

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final int getPriority() {
        return 1;
    }
}
