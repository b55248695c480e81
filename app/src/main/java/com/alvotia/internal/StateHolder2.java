package com.alvotia.internal;

import kotlin.LazyKt;

public abstract class StateHolder2 {
    public final int code;

    static {
        LazyKt.lazy(DefaultSourcesProvider.INSTANCE);
    }

    public StateHolder2(int i) {
        this.code = i;
    }
}
