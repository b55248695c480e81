package com.alvotia.internal;

/** Base of the named settings entries (DefaultSettingsEntry, SimpleKeyType). */
public abstract class LabeledBase extends RequestConfig {

    public LabeledBase(String name) {
        super(name);
    }
}
