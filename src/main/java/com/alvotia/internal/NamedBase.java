package com.alvotia.internal;

import kotlin.LazyKt;

public abstract class NamedBase {
    public final String name;

    static {
        LazyKt.lazy(SourcesListProvider.INSTANCE);
    }

    public NamedBase(String name) {
        this.name = name;
    }
}
