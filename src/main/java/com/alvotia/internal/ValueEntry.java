package com.alvotia.internal;

public final class ValueEntry implements Pid {
    public final String key;

    public final ListFlagPair value;

    public ValueEntry(String key, ListFlagPair value) {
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
        payload.eventLog = value;
    }
}
