package com.alvotia.internal;

public final class FallbackEntry extends LabeledValue {
    public static final FallbackEntry INSTANCE = new FallbackEntry();

    public FallbackEntry() {
        super((String) LazyHolder.DEFAULT_NAME.getValue(), "");
    }
}
