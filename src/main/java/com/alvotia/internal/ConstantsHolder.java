package com.alvotia.internal;

import kotlin.LazyKt;

public abstract class ConstantsHolder {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        LazyKt.lazy(DefaultSourceListProvider.INSTANCE);
    }
}
