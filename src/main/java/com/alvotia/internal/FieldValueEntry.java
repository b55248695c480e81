package com.alvotia.internal;

public final class FieldValueEntry implements PayloadField {
    public final String name;
    public final LongPair value;

    public FieldValueEntry(String name, LongPair value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String getKey() {
        return this.name;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public void apply(SignalPayload payload) {
        payload.callState = this.value;
    }
}
