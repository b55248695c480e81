/*
 * Keyed value that pairs a name with a BoolPair; apply stores that pair in the payload's
 * deviceModel, replacing any earlier value, and getKey and getValue return the name and the pair.
 */
package com.alvotia.internal;

public final class NamedReferenceField implements KeyedValue {
    public final String name;
    public final BoolPair reference;

    public NamedReferenceField(final String name, final BoolPair reference) {
        this.name = name;
        this.reference = reference;
    }

    @Override
    public Object getValue() {
        return this.reference;
    }

    @Override
    public String getKey() {
        return this.name;
    }

    @Override
    public void apply(final SignalPayload signalPayload) {
        signalPayload.deviceModel = this.reference;
    }
}
