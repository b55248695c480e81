package com.alvotia.internal;

public final class EmptyKey extends LabeledValue {
    public static final EmptyKey INSTANCE = new EmptyKey();

    public EmptyKey() {
        super((String) LazySingletonRegistry.emptyName.getValue(), "");
    }
}
