/*
 * Key/value entry holding an IdentifierKey; applying it stores that value in the payload's
 * locationFix field.
 */
package com.alvotia.internal;

public final class ObjectValueEntry implements Pid {
    public final String key;
    public final IdentifierKey value;

    public ObjectValueEntry(String key, IdentifierKey identifierKey) {
        this.key = key;
        this.value = identifierKey;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final void apply(SignalPayload signalPayload) {
        // Overwrites any locationFix already set on the payload.
        signalPayload.locationFix = value;
    }

    @Override
    public final String getKey() {
        return this.key;
    }
}
