/*
 * Pid pairing a key with a RequestBundle; getValue returns the bundle, and apply writes that same
 * bundle into the payload's permissionState field, replacing any earlier value.
 */
package com.alvotia.internal;

public final class KeyValueSource implements Pid {
    public final String key;
    public final RequestBundle bundle;

    public KeyValueSource(String key, RequestBundle bundle) {
        this.key = key;
        this.bundle = bundle;
    }

    @Override
    public final Object getValue() {
        return bundle;
    }

    @Override
    public final String getKey() {
        return key;
    }

    @Override
    public final void apply(SignalPayload payload) {
        payload.permissionState = bundle;
    }
}
