package com.alvotia.internal;

public final class AlternateSettingsEntry extends NamedBase {
    public static final AlternateSettingsEntry INSTANCE = new AlternateSettingsEntry();

    public AlternateSettingsEntry() {
        super((String) LazySingletonRegistry.alternateSettingsEntryName.getValue());
    }
}
