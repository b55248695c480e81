package com.alvotia.internal;

import android.content.Context;

import java.util.concurrent.TimeUnit;

public abstract class SdkConfigProvider {
    public static final long TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(3L);

    public static SessionRecord2 instance;

    public static SessionRecord2 getOrCreateConfig() {
        SessionRecord2 snapshot = instance;
        if (snapshot != null) {
            return snapshot;
        }

        Context context = AppContextHolder2.context;
        if (context != null) {
            var scope = ScopeHolder.instance;
            var dispatcher = new ThreadDispatcher(scope, true);
            var store = new StateStore(context, dispatcher);
            SessionState record = (SessionState) SdkGlobals.persistentStringCache.getJson(
                    JsonEventParser.INSTANCE,
                    StateStore.stateKey
            );

            if (record == null) {
                record = store.readState();
                if (record != null) {
                    SdkGlobals.persistentStringCache.putJson(
                            StateStore.stateKey,
                            record,
                            JsonPayloadMapper.instance
                    );
                }
            }

            var firstSessionId = (record != null) ? record.value : 0;
            return new SessionRecord2(null, null, null, firstSessionId, DefaultKey.defaultEntry.value, null, 79);
        }

        throw new NullPointerException("Using SDK context before initialization");
    }
}
