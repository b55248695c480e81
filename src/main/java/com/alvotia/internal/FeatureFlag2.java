/*
 * Boolean flag whose value is read once from SdkGlobals at construction and cached in an
 * AtomicReference. While that cached value is null, it falls back to the config's collectWifi
 * setting. It also keeps a thread-safe set of listeners that other classes register into.
 */
package com.alvotia.internal;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicReference;

public final class FeatureFlag2 {
    public static final String FLAG_KEY = (String) LazySingletonRegistry.flagKey.getValue();
    public final AtomicReference cachedValue;
    public final boolean defaultValue;
    public final CopyOnWriteArraySet listeners;

    // -----------------------------------------------------------------------
    // Constructor.
    // -----------------------------------------------------------------------
    public FeatureFlag2(SdkOptions config) {
        SdkGlobals sdkGlobals = SdkGlobals.INSTANCE;
        Object object = sdkGlobals.readValue(FLAG_KEY);
        cachedValue = new AtomicReference<>(object);
        defaultValue = config.collectWifi;
        listeners = new CopyOnWriteArraySet<>();
    }

    // -----------------------------------------------------------------------
    // Public methods.
    // -----------------------------------------------------------------------
    public final boolean isEnabled() {
        // The cast expects the stored value to be a Boolean or null; any other type throws
        // ClassCastException.
        Boolean flag = (Boolean) cachedValue.get();
        // Example: a stored null with collectWifi true gives true, while a stored false wins over
        // a true default.
        boolean enabled = flag != null ? flag : defaultValue;
        return enabled;
    }
}
