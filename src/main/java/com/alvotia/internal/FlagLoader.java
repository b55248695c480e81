package com.alvotia.internal;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class FlagLoader implements DataCallback {
    public static final String flagKey = (String) LazySingletonRegistry.flagKeyName.getValue();
    public final NetworkStateMonitor2 source;
    public final AtomicBoolean enabled;

    public FlagLoader(NetworkStateMonitor2 source) {
        this.source = source;
        this.enabled = new AtomicBoolean(false);
    }

    @Override
    public final void onData(JsonConfig config) {
        boolean flag = ((JSONObject) config.jsonRef.get()).optBoolean(flagKey, false);
        enabled.set(flag);
    }
}
