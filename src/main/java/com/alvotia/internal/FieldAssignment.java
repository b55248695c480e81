package com.alvotia.internal;

public final class FieldAssignment implements PayloadStep {
    public final String name;
    public final NamedList2 value;

    public FieldAssignment(String name, NamedList2 value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final Object getValue () {
        return this.value;
    }

    @Override
    public final String getKey () {
        return this.name;
    }

    @Override
    public final void apply(SignalPayload payload) {
        payload.carrierInfo = this.value;
    }
}
