/*
 * Binds a name to a SignalSnapshot. apply stores the snapshot in the payload's hardwareId field,
 * getKey returns the name and getValue the snapshot.
 */
package com.alvotia.internal;

public final class ValueBinding implements SignalBinding {
    public final String name;
    public final SignalSnapshot value;

    public ValueBinding(String name, SignalSnapshot value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final void apply(SignalPayload payload) {
        payload.hardwareId = this.value;
    }

    @Override
    public final String getKey() {
        return this.name;
    }
}
