package com.alvotia.internal;

/**
 * Binds a name to a TimestampedRecord. apply stores the record in the payload's memoryInfo field,
 * getKey returns the name and getValue the record.
 */
public final class ExtraBinding implements SignalBinding {
    public final String name;
    public final TimestampedRecord value;

    public ExtraBinding(String name, TimestampedRecord value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final void apply(SignalPayload payload) {
        payload.memoryInfo = this.value;
    }

    @Override
    public final String getKey() {
        return this.name;
    }
}
