package com.alvotia.internal;

public final class PayloadEntry implements Pid {
    public final String key;

    public final ConfigSnapshot2 payload;

    public PayloadEntry(String key, ConfigSnapshot2 payload) {
        this.key = key;
        this.payload = payload;
    }

    @Override
    public final Object getValue() {
        return payload;
    }

    @Override
    public final String getKey() {
        return key;
    }

    @Override
    public final void apply(SignalPayload body) {
        body.cameraState = payload;
    }
}
