package com.alvotia.internal;

/** Base of the named settings entries (DefaultSettingsEntry, SimpleKeyType). */
public abstract class LabeledBase {
    public final String name;

    public LabeledBase(String name) {
        this.name = name;
    }
}
