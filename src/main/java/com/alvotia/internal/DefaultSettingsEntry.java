package com.alvotia.internal;

public final class DefaultSettingsEntry extends LabeledBase {
    public static final DefaultSettingsEntry INSTANCE = new DefaultSettingsEntry();

    public DefaultSettingsEntry() {
        super((String) LazySingletonRegistry.defaultSettingsEntryName.getValue());
    }
}
