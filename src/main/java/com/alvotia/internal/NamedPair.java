package com.alvotia.internal;

public final class NamedPair extends LabeledValue {
    public static final NamedPair INSTANCE = new NamedPair();

    public NamedPair() {
        super((String) LazySingletonRegistry.sourceName.getValue(), (String) LazySingletonRegistry.sourceDescription.getValue());
    }
}
