/*
 * Keyed value that pairs a name with a StringPair4; apply writes that pair into the payload's
 * rootCheck, and getValue returns the same pair.
 */
package com.alvotia.internal;

public final class NamedValueField implements KeyedValue {
    public final String name;
    public final StringPair4 value;

    public NamedValueField(final String name, final StringPair4 value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public void apply(final SignalPayload signalPayload) {
        signalPayload.rootCheck = this.value;
    }

    @Override
    public String getKey() {
        return this.name;
    }
}
