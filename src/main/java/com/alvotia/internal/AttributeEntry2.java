package com.alvotia.internal;

public final class AttributeEntry2 implements Pid {
    public final String key;
    public final ListPair value;

    public AttributeEntry2(String key, ListPair value) {
        this.key = key;
        this.value = value;
    }

    @Override // com.alvotia.internal.Pid
    public final Object getValue() {
        return this.value;
    }

    @Override // com.alvotia.internal.Pid
    public final String getKey() {
        return this.key;
    }

    @Override // com.alvotia.internal.Pid
    public final void apply(SignalPayload accumulator) {
        accumulator.scanResult = this.value;
    }
}
