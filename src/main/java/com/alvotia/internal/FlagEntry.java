package com.alvotia.internal;

public final class FlagEntry implements Pid {
    public final String key;

    public final EventRecordAddressPair value;

    public FlagEntry(String key, EventRecordAddressPair value) {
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
        payload.sessionToken = value;
    }
}
