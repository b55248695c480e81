package com.alvotia.internal;

public final class DefaultKey2 extends LabeledValue {
    public static final DefaultKey2 INSTANCE = new DefaultKey2();

    public DefaultKey2() {
        super(
                (String) LazySingletonRegistry.defaultName.getValue(),
                (String) LazySingletonRegistry.defaultValue.getValue()
        );
    }
}
