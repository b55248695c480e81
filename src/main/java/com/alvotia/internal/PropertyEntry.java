package com.alvotia.internal;

public final class PropertyEntry implements Pid {
    public final String key;
    public final MapWrapper value;

    public PropertyEntry(String key, MapWrapper value) {
        this.key = key;
        this.value = value;
    }

    @Override // com.alvotia.internal.Pid
    public Object getValue() {
        return this.value;
    }

    @Override // com.alvotia.internal.Pid
    public String getKey() {
        return this.key;
    }

    @Override // com.alvotia.internal.Pid
    public void apply(SignalPayload signalPayload) {
        signalPayload.displayInfo = this.value;
    }
}
