package com.alvotia.internal;

import androidx.annotation.NonNull;

public final class DefaultConfig extends BaseKey {
    @NonNull
    public static final DefaultConfig INSTANCE;

    static {
        final DefaultConfig sdkConfig = new DefaultConfig();
        INSTANCE = sdkConfig;
    }
}
