package com.alvotia.internal;

import java.util.List;

public final class ListEntry2 implements Pid {
    public final String key;

    public final List value;

    public ListEntry2(String key, List value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final String getKey() {
        return key;
    }

    @Override
    public final void apply(SignalPayload payload) {
        payload.sensorNames = value;
    }
}
