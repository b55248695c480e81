package com.alvotia.internal;

import android.os.SystemClock;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class SessionManager implements Controller {

    public static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1);

    public static final String endpointUrl = (String) LazyStrings.endpointUrl.getValue();

    public static final String logTag = (String) LazyStrings.sessionLogTag.getValue();

    public final EventReporter client;

    public final EventBus eventBus;

    public final ThreadDispatcher executor;

    public final List listeners;

    public final ListenerBinding receiver;

    public final JsonConfig storage;

    public EmptyBase state;

    public boolean fetchInProgress;

    public SessionManager(
            SdkConstants sdkConstants,
            EventReporter client,
            JsonConfig storage,
            ThreadDispatcher executor,
            NetworkTimeSource networkTimeSource,
            EventBus eventBus,
            List listeners
    ) {
        this.client = client;
        this.storage = storage;
        this.executor = executor;
        this.eventBus = eventBus;
        this.listeners = listeners;
        this.state = EmptyState.INSTANCE;
        this.receiver = new ListenerBinding(endpointUrl, executor, new SessionTokenCallback(this));
    }

    @Override
    public final EmptyBase getState() {
        return state;
    }

    @Override
    public final void start() {
        state = DefaultEmptyBase.instance;
        ConditionalRunner.runIfAllowed(this, () -> collectIfDue(this));
    }

    @Override
    public final ThreadDispatcher getDispatcher() {
        return executor;
    }

    @Override
    public final void register() {
        state = FallbackPolicy.INSTANCE;
        eventBus.subscribe(EntryCollection.class, receiver);
        ThreadDispatcher dispatcher = PendingActions.INSTANCE;
        PendingActions.addEntry(
                new TimedEntry2(logTag, ONE_DAY_MILLIS)
        );
    }

    @Override
    public final void runAction(CountDownAction action) {
        state = IdleState.INSTANCE;
        action.invoke();
    }

    // Reports the stored record unless it is less than a day old or a report is already running.
    public static final void collectIfDue(SessionManager manager) {
        String key = SdkConstants.platformKey;
        PrefsEditor prefs = SdkGlobals.persistentStringCache;
        String jsonPrefKey1 = SdkConstants.platformKey;
        ConfigJsonParser3 configJsonParser3 = ConfigJsonParser3.INSTANCE;
        PayloadRecord record = (PayloadRecord) prefs.getJson(configJsonParser3, jsonPrefKey1);
        if (record != null) {
            long now = SystemClock.elapsedRealtime();
            long lastTime = record.timestamp;
            if (now - lastTime < ONE_DAY_MILLIS && now >= lastTime) {
                return;
            }
        }
        if (manager.fetchInProgress)
            return;
        manager.fetchInProgress = true;
        EventReporter client = manager.client;
        PayloadRecord payload = (PayloadRecord) prefs.getJson(configJsonParser3, key);
        ResponseHandler success = new ResponseHandler(manager, null);
        FailureHandler failure = new FailureHandler(manager, null);
        client.report(payload, success, failure);
    }
}
