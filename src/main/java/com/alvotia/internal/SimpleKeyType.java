package com.alvotia.internal;

public final class SimpleKeyType extends LabeledBase {
    public static final SimpleKeyType INSTANCE = new SimpleKeyType();

    public SimpleKeyType() {
        super((String) LazySingletonRegistry.simpleKey.getValue());
    }
}
