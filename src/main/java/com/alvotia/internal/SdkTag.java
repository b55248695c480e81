package com.alvotia.internal;

public final class SdkTag extends NamedComponent {
    public static final SdkTag INSTANCE = new SdkTag();

    public SdkTag() {
        super((String) LazySingletonRegistry.lazyTagName.getValue());

    }
}
