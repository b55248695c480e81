package com.alvotia.internal;

public final class ObjectValueAttribute implements Pid {
    public final String name;
    public final FeatureFlags3 value;

    public ObjectValueAttribute(String str, FeatureFlags3 featureFlags3) {
        this.name = str;
        this.value = featureFlags3;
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
        signalPayload.keyboardState = this.value;
    }
}
