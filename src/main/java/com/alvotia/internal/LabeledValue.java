package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class LabeledValue {
    public static final Lazy lazyFactory = LazyKt.lazy(GcrList.instance);
    public final String name;
    public final String value;

    public LabeledValue(String field, String data) {
        name = field;
        value = data;
    }
}
