/*
 * Keyed value that pairs a name with a NamePair; apply writes that pair into the payload's
 * networkRoute, and getValue returns the same pair.
 */
package com.alvotia.internal;

public final class NamedChannelValue implements KeyedValue {
    public final String name;
    public final NamePair value;

    public NamedChannelValue(final String name, final NamePair value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public void apply(final SignalPayload signalPayload) {
        signalPayload.networkRoute = this.value;
    }

    @Override
    public String getKey() {
        return this.name;
    }
}
