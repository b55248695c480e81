package com.alvotia.internal;

public final class SystemNameSpec extends LabeledValue {
    public static final SystemNameSpec instance = new SystemNameSpec();

    public SystemNameSpec() {
        super((String) LazySingletonRegistry.systemNamespaceLazy.getValue(), "");
    }

}
