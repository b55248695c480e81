/*
 * Pairs a key name with a StringPair2 value; apply writes that value into the payload's
 * accountInfo field, replacing whatever it held.
 */
package com.alvotia.internal;

public final class PropertyBinding2 implements Pid {
    public final String name;
    public final StringPair2 value;

    public PropertyBinding2(String name, StringPair2 value) {
        this.name = name;
        this.value = value;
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
    public final void apply(SignalPayload payload) {
        payload.accountInfo = value;
    }
}
