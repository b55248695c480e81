package com.alvotia.internal;

public final class DefaultState extends LabeledValue {
    public static final DefaultState instance = new DefaultState();

    public DefaultState() {
        super((String) LazySingletonRegistry.defaultName.getValue(), "");
    }
}
