package com.alvotia.internal;

public final class NamedValueBinding implements Pid {
    public final String key;
    public final OptionalBooleanPair value;

    public NamedValueBinding(String id, OptionalBooleanPair deviceRooted) {
        this.key = id;
        this.value = deviceRooted;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final String getKey() {
        return this.key;
    }

    @Override
    public final void apply(SignalPayload payload) {
        payload.deviceOwner = this.value;
    }
}
