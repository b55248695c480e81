package com.alvotia.internal;

public abstract class Defaults {
    public static final String DEFAULT_VALUE = (String) LazyHolder.DEFAULT_VALUE.getValue();
}
