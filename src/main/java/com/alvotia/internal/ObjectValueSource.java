/*
 * Pid pairing a key with a DeviceInfoRecord; getValue returns the record, and apply stores it in
 * the payload's batteryInfo field, replacing any earlier value.
 */
package com.alvotia.internal;

public final class ObjectValueSource implements Pid {
    public final String key;
    public final DeviceInfoRecord value;

    public ObjectValueSource(String key, DeviceInfoRecord value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final void apply(SignalPayload payload) {
        payload.batteryInfo = this.value;
    }

    @Override
    public final String getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

}
