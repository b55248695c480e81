package com.alvotia.internal;

public final class DataProperty implements Pid {
    public final String name;
    public final DeviceProfile value;

    public DataProperty(String id, DeviceProfile content) {
        name = id;
        value = content;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final void apply(SignalPayload config) {
        config.contactsState = value;
    }

    @Override
    public final String getKey() {
        return name;
    }
}
