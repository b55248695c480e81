package com.alvotia.internal;

import kotlin.LazyKt;

public abstract class ConnectionState {
    public final String name;

    static {
        LazyKt.lazy(DefaultStatesProvider.INSTANCE);
    }

    public ConnectionState (String name) {
        this.name = name;
    }

}
