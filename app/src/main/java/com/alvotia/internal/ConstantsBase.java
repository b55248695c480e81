package com.alvotia.internal;

public abstract class ConstantsBase {
    public static final String value = (String) LazyStrings.baseValue.getValue();
}
