package com.alvotia.internal;

import kotlin.LazyKt;

public abstract sealed class ConnectionState permits DefaultTagSource, ProfileKey {
    public final String name;

    static {
        LazyKt.lazy(DefaultStatesProvider.INSTANCE);
    }

    public ConnectionState (String name) {
        this.name = name;
    }

}
