package com.alvotia.internal;

public final class DefaultChannel extends NamedBase {
    public static final DefaultChannel INSTANCE = new DefaultChannel();

    public DefaultChannel() {
        super((String) LazySingletonRegistry.defaultChannelName.getValue());
    }
}
