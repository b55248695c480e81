package com.alvotia.internal;

public final class DefaultPolicy extends LazyHolder {
    public static final DefaultPolicy INSTANCE = new DefaultPolicy();

    public DefaultPolicy() {
        super();
        LazySingletonRegistry.defaultPolicyName.getValue();
    }
}
