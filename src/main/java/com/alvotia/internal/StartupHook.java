package com.alvotia.internal;

import android.content.Context;

import androidx.annotation.NonNull;

public final class StartupHook implements ConfigSource {

    static {
        // Resolves the lazy value when the class is loaded.
        final String tag = (String) LazySingletonRegistry.lazyString.getValue();

    }

    @Override
    public final int getOrder() {
        return 4;
    }

    @Override
    public final void start(@NonNull Context context) {
        JobCanceller.cancelJob(context, 1347825);

    }

    @Override
    public final boolean isDebug() {
        return false;
    }
}
