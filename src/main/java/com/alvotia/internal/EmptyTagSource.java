package com.alvotia.internal;

public final class EmptyTagSource extends LabeledValue {
    public static final EmptyTagSource INSTANCE = new EmptyTagSource();

    public EmptyTagSource() {
        super((String) LazySingletonRegistry.emptyTag.getValue(), "");
    }
}
