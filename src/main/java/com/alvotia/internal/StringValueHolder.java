package com.alvotia.internal;

public final class StringValueHolder implements PayloadEntry {
    public final String value;
    public final LongPair2 payload;

    public StringValueHolder(String key, LongPair2 value) {
        this.value = key;
        this.payload = value;
    }

    @Override
    public final Object getValue() {
        return this.payload;
    }

    @Override
    public final String getKey() {
        return this.value;
    }

    @Override
    public final void apply(SignalPayload signalPayload) {
        signalPayload.thermalState = this.payload;
    }
}
