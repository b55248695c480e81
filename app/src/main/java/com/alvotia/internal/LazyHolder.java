package com.alvotia.internal;

import kotlin.LazyKt;

public abstract class LazyHolder {
    static {
        LazyKt.b(ProviderListSupplier.INSTANCE);
    }
}
