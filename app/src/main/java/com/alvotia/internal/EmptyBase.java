package com.alvotia.internal;

import kotlin.LazyKt;

public abstract class EmptyBase {

    static {
        LazyKt.lazy(EmptyBaseValueFactory.INSTANCE);
    }
}
