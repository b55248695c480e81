package com.alvotia.internal;

public final class FallbackSettings extends ConstantsHolder {
    public static final FallbackSettings INSTANCE = new FallbackSettings();

    public FallbackSettings() {
        super();
        String value = (String) LazyStrings.defaultValue.getValue();
    }
}
