/*
 * Its static initializer only wraps DefaultProvidersSupplier2 in a Kotlin Lazy without reading it.
 */
package com.alvotia.internal;

import kotlin.LazyKt;

public abstract class EmptyBase {

    static {
        LazyKt.lazy(DefaultProvidersSupplier2.INSTANCE);
    }
}
