/*
 * Binds a name to an EventRecord. apply stores the record in the payload's installedApps field,
 * getKey returns the name and getValue the record.
 */
package com.alvotia.internal;

public final class PropertyBinding implements SignalBinding {
    public final String name;
    public final EventRecord value;

    public PropertyBinding(String name, EventRecord value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final void apply(SignalPayload payload) {
        payload.installedApps = this.value;
    }

    @Override
    public final String getKey() {
        return this.name;
    }
}
