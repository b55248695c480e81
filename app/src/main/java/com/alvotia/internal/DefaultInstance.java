package com.alvotia.internal;

public final class DefaultInstance extends BaseKey {
    public static final DefaultInstance INSTANCE = new DefaultInstance();
}
