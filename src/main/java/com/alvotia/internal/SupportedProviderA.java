package com.alvotia.internal;

public final class SupportedProviderA extends NamedComponent {

    public static final SupportedProviderA instance = new SupportedProviderA();

    public SupportedProviderA() {
        super(LazySingletonRegistry.keyStoreProvider.getValue());
    }
}
