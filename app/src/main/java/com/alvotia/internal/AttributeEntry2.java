package com.alvotia.internal;

public final class AttributeEntry2 implements PayloadAttribute {
    public final String key;
    public final ListPair value;

    public AttributeEntry2(String key, ListPair value) {
        this.key = key;
        this.value = value;
    }

    @Override // com.alvotia.internal.PayloadAttribute
    public final Object getValue() {
        return this.value;
    }

    @Override // com.alvotia.internal.PayloadAttribute
    public final String getKey() {
        return this.key;
    }

    @Override // com.alvotia.internal.PayloadAttribute
    public final void apply(SignalPayload accumulator) {
        accumulator.scanResult = this.value;
    }
}
