package com.alvotia.internal;

public final class NamedValue3 implements PayloadEntry {
    public final String name;
    public final ScanWindowKey value;

    public NamedValue3(String name, ScanWindowKey value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final void apply(SignalPayload target) {
        target.processList = this.value;
    }

    @Override
    public final String getKey() {
        return this.name;
    }
}
