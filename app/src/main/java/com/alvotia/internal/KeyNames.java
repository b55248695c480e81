package com.alvotia.internal;

public final class KeyNames {
    public static final String primaryKey = (String) LazyStrings.primaryKey.getValue();
    public static final String secondaryKey = (String) LazyStrings.secondaryKey.getValue();
    public static final String tertiaryKey = (String) LazyStrings.tertiaryKey.getValue();
}
