package com.alvotia.internal;

public final class DefaultProviderD extends NamedBase2 {
    public static final DefaultProviderD INSTANCE = new DefaultProviderD();

    public DefaultProviderD() {
        super((String) LazyHolder.WCDMA_NAME.getValue());
    }
}
