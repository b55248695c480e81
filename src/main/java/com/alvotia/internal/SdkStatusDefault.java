package com.alvotia.internal;

public final class SdkStatusDefault extends SdkStatusBase {

    public static final SdkStatusDefault INSTANCE = new SdkStatusDefault();

    public SdkStatusDefault() {
        super();
        // Forces the lazy status name to initialize
        LazySingletonRegistry.sdkStatusName.getValue();
    }

}
