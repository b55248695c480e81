package com.alvotia.internal;

import kotlin.LazyKt;

public abstract class LazyHolder {
    static {
        LazyKt.lazy(ProviderListSupplier.INSTANCE);
    }
}
