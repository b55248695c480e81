package com.alvotia.internal;

import kotlin.LazyKt;

public abstract class CountedResource {
    public static final int DEFAULT_COUNT;
    public final int count;

    static {
        DEFAULT_COUNT = 0;
        LazyKt.lazy(DefaultProviderListSupplier.INSTANCE);
    }

    public CountedResource(int i) {
        this.count = i;
    }
}
