package com.alvotia.internal;

public final class ObjectEntry implements Pid {
    public final String key;

    public final ListPairHolder value;

    public ObjectEntry(String key, ListPairHolder value) {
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
        payload.appUsage = value;
    }
}
