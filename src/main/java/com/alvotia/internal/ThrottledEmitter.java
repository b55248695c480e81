package com.alvotia.internal;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class ThrottledEmitter implements Controller {
    public static final long DEFAULT_INTERVAL_MILLIS = TimeUnit.SECONDS.toMillis(10L);
    public static final String INTERVAL_KEY = (String) LazySingletonRegistry.throttleIntervalKey.getValue();
    public static final String LAST_RUN_KEY = (String) LazySingletonRegistry.lastRunKey.getValue();
    public final ThreadDispatcher dispatcher;
    public final EventBus eventSink;
    public final JsonConfig prefs;
    public final NetworkTimeSource scheduler;
    public EmptyBase state;
    public final ForegroundListener resumeAction;

    public ThrottledEmitter(ThreadDispatcher dispatcher, EventBus eventSink, JsonConfig prefs, NetworkTimeSource scheduler) {
        this.dispatcher = dispatcher;
        this.eventSink = eventSink;
        this.prefs = prefs;
        this.scheduler = scheduler;
        this.state = EmptyState.INSTANCE;
        this.resumeAction = () -> onResumeAction(this);
    }

    public final void emitThrottled() {
        ConditionalRunner.runIfAllowed(this, () -> emitIfDue(this));
    }

    @Override
    public final EmptyBase getState() {
        return this.state;
    }

    @Override
    public final void start() {
        this.state = DefaultEmptyBase.instance;
        ConditionalRunner.runIfAllowed(this, () -> registerResumeAction(this));
    }

    @Override
    public final ThreadDispatcher getDispatcher() {
        return this.dispatcher;
    }

    @Override
    public final void register() {
        this.state = FallbackPolicy.INSTANCE;
    }

    public static final void emitIfDue(ThrottledEmitter emitter) {
        NetworkTimeSource scheduler = emitter.scheduler;
        long now = SystemClock.elapsedRealtime();
        long interval = ((JSONObject) emitter.prefs.current.get()).optLong(INTERVAL_KEY, DEFAULT_INTERVAL_MILLIS);
        ValueCache cache = ConstValue.cache;
        Long l = cache.getLong(LAST_RUN_KEY);
        long last = l != null ? l.longValue() : 0L;
        // Skip when the previous run is still within the configured interval
        if (last > 0 && now >= last && now - last < interval) {
            return;
        }
        cache.put(LAST_RUN_KEY, Long.valueOf(now));
        emitter.eventSink.post(new KeyedValueWrapper(EmptySuffixEndpoint.EMPTY_SUFFIX));
    }

    public static final void onResumeAction(ThrottledEmitter emitter) {
        emitter.emitThrottled();
    }

    @Override
    public final void runAction(CountDownAction action) {
        Function0 function = action;
        ConditionalRunner.runIfAllowed(this, () -> unregisterAndRun(this, function));
    }

    public static final void registerResumeAction(ThrottledEmitter emitter) {
        LifecycleTracker.observers.add(emitter.resumeAction);
    }

    public static final void unregisterAndRun(ThrottledEmitter emitter, Function0 action) {
        LifecycleTracker.observers.remove(emitter.resumeAction);
        emitter.state = IdleState.INSTANCE;
        action.invoke();
    }
}
