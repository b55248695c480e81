package com.alvotia.internal;

public final class SingleValueType extends StateHolder2 {
    public static final SingleValueType INSTANCE = new SingleValueType();

    public SingleValueType() {
        super(1);
    }
}
