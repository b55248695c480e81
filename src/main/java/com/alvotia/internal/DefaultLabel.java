package com.alvotia.internal;

public final class DefaultLabel extends LabeledValue {
    public static final DefaultLabel INSTANCE = new DefaultLabel();

    public DefaultLabel() {
        super((String) LazySingletonRegistry.defaultLabelName.getValue(), "");
    }
}
