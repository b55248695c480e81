/*
 * Abstract base reporting readiness and priority; class loading builds a discarded lazy.
 */
package com.alvotia.internal;

import kotlin.LazyKt;

public abstract class ProbeBase {

    static {
        LazyKt.lazy(DefaultCollectorListSupplier.INSTANCE);
    }

    public abstract boolean isReady();

    public abstract int getPriority();
}
