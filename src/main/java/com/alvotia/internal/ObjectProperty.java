package com.alvotia.internal;

public final class ObjectProperty implements Pid {
    public final String name;
    public final DeviceFingerprint value;

    public ObjectProperty(String id, DeviceFingerprint data) {
        name = id;
        value = data;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final String getKey() {
        return name;
    }

    @Override
    public final void apply(SignalPayload target) {
        target.wifiScan = value;
    }
}
