/*
 * Requests one result through SecureStorageManager and races it against a configurable timeout.
 * collect posts the work to the ThreadDispatcher. There, scheduleRun registers a ResultCallback3
 * for this source, builds a timeout task and posts it with a delay. When it fires, the task hands
 * the caller a failure carrying DataTimeoutException.
 */
package com.alvotia.internal;

import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class TimeoutScheduler implements DataSource2 {
    public static final String TIMEOUT_KEY = (String) LazySingletonRegistry.timeoutKey.getValue();
    /**
     * 15 seconds, that is 15000 ms, used when the config has no timeout value.
     */
    public static final long DEFAULT_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(15L);
    /**
     * Replaced on every run, so it holds only the most recent timeout task.
     */
    public AtomicFlagPair timeoutTask;
    public final SecureStorageManager listenerRegistry;
    public final JsonConfig config;
    public final ThreadDispatcher scheduler;
    public final Lazy nameLazy;

    public TimeoutScheduler(SecureStorageManager listenerRegistry, JsonConfig config, ThreadDispatcher scheduler) {
        this.listenerRegistry = listenerRegistry;
        this.config = config;
        this.scheduler = scheduler;
        this.nameLazy = LazyKt.lazy(ConfigValueSupplier2.INSTANCE);
    }

    @Override
    public String getName() {
        return (String) this.nameLazy.getValue();
    }

    @Override
    public void collect(BatchSubscriber batchSubscriber, ResultCollectorLambda onResult) {
        Function1 function1 = onResult;
        // Runs the request on the dispatcher rather than on the caller's thread.
        this.scheduler.post(() -> scheduleRun(this, function1));
    }

    public static final void scheduleRun(TimeoutScheduler timeoutScheduler, Function1 function1) {
        timeoutScheduler.listenerRegistry.requestAttempt(new ResultCallback3(timeoutScheduler, function1));
        // The timeout task is created after the request is issued and stored before its delayed
        // post.
        timeoutScheduler.timeoutTask = timeoutScheduler.createTimeoutTask(function1);
        // Fails the request with a timeout unless a result arrives before the configured delay
        timeoutScheduler.scheduler.postDelayed(((JSONObject) timeoutScheduler.config.jsonRef.get()).optLong(TIMEOUT_KEY, DEFAULT_TIMEOUT_MS), timeoutScheduler.timeoutTask);
    }

    public final AtomicFlagPair createTimeoutTask(Function1 function1) {
        return new AtomicFlagPair(() -> invokeResult(function1, this));
    }

    public static final void invokeResult(Function1 function1, TimeoutScheduler timeoutScheduler) {
        // The failure names this source so the timeout can be traced to it.
        function1.invoke(ResultBoxes.box((ResultKt.createFailure(new DataTimeoutException((String) timeoutScheduler.nameLazy.getValue())))));
    }
}
