package com.alvotia.internal;

public final class AttributeEntry implements Pid {

    public final String name;

    public final SettingsRecord value;

    public AttributeEntry(String name, SettingsRecord value) {
        super();
        this.name = name;
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final void apply(SignalPayload target) {
        target.networkState = value;
    }

    @Override
    public final String getKey() {
        return this.name;
    }
}
