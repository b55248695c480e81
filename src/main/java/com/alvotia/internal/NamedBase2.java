package com.alvotia.internal;

import kotlin.LazyKt;

public abstract class NamedBase2 {
    public static final int defaultValue;
    public final String name;

    static {
        defaultValue = 0;
        LazyKt.lazy(DefaultProviderListSupplier2.INSTANCE);
    }

    public NamedBase2 (String name) {
        this.name = name;
    }
}
