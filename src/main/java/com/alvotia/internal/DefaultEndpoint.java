package com.alvotia.internal;

public final class DefaultEndpoint extends LabeledValue {
    public static final DefaultEndpoint INSTANCE = new DefaultEndpoint();

    public DefaultEndpoint() {
        super((String) LazySingletonRegistry.defaultEndpointName.getValue(), "");
    }
}
