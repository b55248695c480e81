/*
 * Abstract base holding a name. Loading the class builds a kotlin Lazy from
 * NamedComponentInitializer but never reads its value.
 */
package com.alvotia.internal;

import kotlin.LazyKt;

public abstract class NamedComponent {

    public final String name;

    static {
        LazyKt.lazy(NamedComponentInitializer.INSTANCE);
    }

    public NamedComponent(String str) {
        this.name = str;
    }
}
