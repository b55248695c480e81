/*
 * Key/value entry holding a ParsedConfig. Applying it writes that value into the payload's
 * telephonyInfo field and replaces whatever was there. getValue returns the same ParsedConfig
 * object the entry was built with, and getKey returns the string given at construction.
 */
package com.alvotia.internal;

public final class StringValueEntry implements Pid {
    // -----------------------------------------------------------------------
    // Properties.
    // -----------------------------------------------------------------------
    public final String key;
    public final ParsedConfig value;

    @Override
    public final Object getValue() {
        return this.value;
    }

    // -----------------------------------------------------------------------
    // Constructor.
    // -----------------------------------------------------------------------
    public StringValueEntry(String key, ParsedConfig value) {
        this.key = key;
        this.value = value;
    }

    // -----------------------------------------------------------------------
    // Public methods.
    // -----------------------------------------------------------------------
    @Override
    public final String getKey() {
        return this.key;
    }

    @Override
    public final void apply(SignalPayload signalPayload) {
        signalPayload.telephonyInfo = value;
    }
}
