package com.alvotia.internal;

public final class DefaultKeyType extends DefaultEntry {
    public static final DefaultKeyType INSTANCE = new DefaultKeyType();

    public DefaultKeyType() {
        super((String) LazySingletonRegistry.defaultKey.getValue());
    }
}
