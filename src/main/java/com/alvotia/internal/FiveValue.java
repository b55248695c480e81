package com.alvotia.internal;

public final class FiveValue extends CodedValue {
    public static final FiveValue INSTANCE = new FiveValue();
    public FiveValue() {
        super(5);
    }
}
