/*
 * Version-2 configuration step that deletes one entry from the shared preference store when
 * applied. The key is resolved once, at class load, from LazySingletonRegistry.
 */
package com.alvotia.internal;

import android.content.Context;

public final class ContextInitializer implements ConfigSource {
    // -----------------------------------------------------------------------
    // Constants.
    // -----------------------------------------------------------------------
    public static final String PREFERENCE_KEY;

    static {
        String auxKey = (String) LazySingletonRegistry.auxKey.getValue();
        PREFERENCE_KEY = (String) LazySingletonRegistry.preferenceKey.getValue();
    }

    // -----------------------------------------------------------------------
    // Public methods.
    // -----------------------------------------------------------------------
    @Override
    public final int getVersion() {
        return 2;
    }

    @Override
    public final void apply(Context context) {
        // Works only on the global SdkGlobals preference store; the passed context plays no part.
        SdkGlobals.preferenceStore.remove(PREFERENCE_KEY);
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
