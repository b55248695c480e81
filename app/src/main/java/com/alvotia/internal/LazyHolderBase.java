package com.alvotia.internal;

import kotlin.LazyKt;

public abstract class LazyHolderBase {
    static {
        LazyKt.lazy(DefaultCollectorList.INSTANCE);
    }
}
