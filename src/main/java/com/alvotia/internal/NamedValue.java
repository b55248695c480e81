package com.alvotia.internal;

public final class NamedValue implements Pid {
    public final String name;
    public final PayloadValue value;

    public NamedValue(String name, PayloadValue value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final void apply(SignalPayload payload) {
        payload.deviceFingerprint = this.value;
    }

    @Override
    public final String getKey() {
        return this.name;
    }
}
