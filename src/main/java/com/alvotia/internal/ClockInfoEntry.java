package com.alvotia.internal;

public final class ClockInfoEntry implements PayloadField {
    public final String name;
    public final EventRecordAddressPair value;

    public ClockInfoEntry(String name, EventRecordAddressPair value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String getKey() {
        return this.name;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public void apply(SignalPayload payload) {
        payload.clockInfo = this.value;
    }
}
