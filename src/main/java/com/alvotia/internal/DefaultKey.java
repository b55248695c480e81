package com.alvotia.internal;

public final class DefaultKey extends DefaultEntry {
    public static final DefaultKey INSTANCE = new DefaultKey();

    public DefaultKey() {
        super((String) LazySingletonRegistry.defaultName.getValue());
    }
}
