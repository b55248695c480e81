package com.alvotia.internal;

import kotlin.LazyKt;

public abstract class IndexedBase {
    public final int size;

    static {
        LazyKt.lazy(ProbeListProvider.instance);
    }

    public IndexedBase(int storeSize) {
        size = storeSize;
    }

    public static final int defaultSize = 0;
}
