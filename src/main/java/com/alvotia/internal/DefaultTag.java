package com.alvotia.internal;

public final class DefaultTag extends NamedBase2 {
    public static final DefaultTag INSTANCE = new DefaultTag();

    public DefaultTag() {
        super((String) LazySingletonRegistry.defaultProviderName.getValue());
    }
}
