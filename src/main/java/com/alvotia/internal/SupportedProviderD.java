package com.alvotia.internal;

public final class SupportedProviderD extends NamedComponent {
    public static final SupportedProviderD instance = new SupportedProviderD();

    public SupportedProviderD() {
        super((String) LazySingletonRegistry.supportedProviderDName.getValue());
    }
}
