package com.alvotia.internal;

import android.content.Context;

public abstract class SdkGlobals {
    public static final PrefsEditor persistentStringCache;
    public static final PreferenceStore preferenceStore;

    static {
        // Requires the SDK context to be set
        final Context context = AppContextHolder2.context;
        if (context == null) {
            throw new NullPointerException("Using SDK context before initialization");
        }

        final String prefsFile = (String) LazySingletonRegistry.cacheFileNameLazy.getValue();

        ThreadDispatcher coroutineScope = new ThreadDispatcher(ScopeHolder.instance, true);

        final Placeholder context2 = new Placeholder();

        persistentStringCache = new PrefsEditor(context, prefsFile, coroutineScope, context2);
        // Requires the SDK context to be set
        final Context context3 = AppContextHolder2.context;
        if (context3 == null) {
            throw new NullPointerException("Using SDK context before initialization");
        }

        final String prefsName = (String) LazySingletonRegistry.prefsNameLazy.getValue();

        final Placeholder context4 = new Placeholder();

        preferenceStore = new PreferenceStore(context3, prefsName, context4);
    }
}
