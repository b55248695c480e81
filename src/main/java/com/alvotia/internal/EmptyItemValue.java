package com.alvotia.internal;

public final class EmptyItemValue extends LabeledValue {
    public static final EmptyItemValue INSTANCE = new EmptyItemValue();

    public EmptyItemValue() {
        super((String) LazySingletonRegistry.itemName.getValue(), "");
    }
}
