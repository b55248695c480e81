package com.alvotia.internal;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.json.JSONObject;

public final class SyncManager implements Controller {
    public static final String syncKey = (String) LazySingletonRegistry.syncIntervalKey.getValue();
    public static final long lastSyncTtlMillis = TimeUnit.HOURS.toMillis(8);
    public static final long dailyIntervalMillis = TimeUnit.DAYS.toMillis(1);
    public static final String pendingKey = (String) LazySingletonRegistry.syncListenerKey.getValue();
    public static final String listKeyA = (String) LazySingletonRegistry.syncListKeyA.getValue();
    public static final String listKeyB = (String) LazySingletonRegistry.syncListKeyB.getValue();
    public final JsonConfig app;
    public final EventBus eventBus;
    public final Map pendingLists;
    public final ListenerBinding refreshTimer;
    public final ListenerBinding retryTimer;
    public final ThreadDispatcher scheduler;
    public EmptyBase state;

    public SyncManager(JsonConfig app, ThreadDispatcher scheduler, EventBus eventBus) {
        this.app = app;
        this.scheduler = scheduler;
        this.eventBus = eventBus;
        EmptyState state = EmptyState.INSTANCE;
        this.state = state;
        this.pendingLists = MapsKt.mutableMapOf(TuplesKt.to(listKeyA, new ArrayList()), TuplesKt.to(listKeyB, new ArrayList()));
        String str = pendingKey;
        this.retryTimer = new ListenerBinding(str, scheduler, new EventRouteLambda(this));
        this.refreshTimer = new ListenerBinding(str, scheduler, new ListenerClearAction(this));
    }

    @Override // com.alvotia.internal.Controller
    public final EmptyBase getState() {
        return this.state;
    }

    @Override // com.alvotia.internal.Controller
    public final void start() {
        this.state = DefaultEmptyBase.instance;
    }

    @Override // com.alvotia.internal.Controller
    public final ThreadDispatcher getDispatcher() {
        return this.scheduler;
    }

    @Override // com.alvotia.internal.Controller
    public final void register() {
        this.state = FallbackPolicy.INSTANCE;
        this.eventBus.subscribe(ManualEvent.class, this.retryTimer);
        this.eventBus.subscribe(LifecycleEvent.class, this.refreshTimer);
        long jOptLong = ((JSONObject) this.app.jsonRef.get()).optLong(syncKey, lastSyncTtlMillis);
        PendingActions.addEntry(new TimedEntry2(listKeyA, jOptLong));
        PendingActions.addEntry(new TimedEntry2(listKeyB, dailyIntervalMillis));
    }

    @Override // com.alvotia.internal.Controller
    public final void runAction(CountDownAction countdown) {
        this.state = IdleState.INSTANCE;
        countdown.invoke();
    }
}
