package com.alvotia.internal;

public final class DefaultScope extends NamedBase2 {
    public static final DefaultScope INSTANCE = new DefaultScope();

    public DefaultScope() {
        super((String) LazyStrings.scopeName.getValue());
    }
}
