package com.alvotia.internal;

public final class NamedValue2 implements Pid {
    public final String name;
    public final InstallSourceData payload;

    public NamedValue2(String name, InstallSourceData payload) {
        this.name = name;
        this.payload = payload;
    }

    @Override
    public final Object getValue() {
        return payload;
    }

    @Override
    public final String getKey() {
        return name;
    }

    @Override
    public final void apply(SignalPayload signal) {
        signal.motionState = payload;
    }
}
