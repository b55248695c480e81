package com.alvotia.internal;

import kotlin.LazyKt;

public abstract class RequestConfig {
    public final String name;

    // Creates the shared lazy holder; the result is not kept.
    static {
        LazyKt.lazy(DefaultProvidersSupplier.INSTANCE);
    }

    public RequestConfig(String name) {
        this.name = name;
    }
}
