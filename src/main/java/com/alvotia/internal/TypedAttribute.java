package com.alvotia.internal;

public final class TypedAttribute implements Pid {
    public final String name;
    public final BooleanPair2 value;

    public TypedAttribute(String str, BooleanPair2 booleanPair2) {
        this.name = str;
        this.value = booleanPair2;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public String getKey() {
        return this.name;
    }

    @Override
    public void apply(SignalPayload signalPayload) {
        signalPayload.buildInfo = this.value;
    }
}
