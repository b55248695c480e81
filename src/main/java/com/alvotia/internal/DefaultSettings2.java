package com.alvotia.internal;

public final class DefaultSettings2 extends NamedBase {
    public static final DefaultSettings2 INSTANCE = new DefaultSettings2();

    public DefaultSettings2() {
        super((String) LazySingletonRegistry.defaultName.getValue());
    }
}
