package com.alvotia.internal;

public final class DefaultSink extends BaseKey {
    public static final DefaultSink INSTANCE = new DefaultSink();
}
