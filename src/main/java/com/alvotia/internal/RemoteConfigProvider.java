/*
 * Data source whose collect moves work onto the dispatcher. There it hands a CompletionDispatcher
 * to FileCrcCache.runWithCache and schedules a timeout task that reports a DataTimeoutException
 * failure. The completion path and the timeout both receive the same callback. The delay is read
 * from the current JSON config under TIMEOUT_KEY and defaults to 15 seconds.
 */
package com.alvotia.internal;

import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class RemoteConfigProvider implements DataSource2 {
    public static final String TIMEOUT_KEY = (String) LazySingletonRegistry.configKey.getValue();
    /**
     * Equals 15000 ms and is used when the config has no usable value under the key.
     */
    public static final long DEFAULT_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(15L);
    public final Lazy nameLazy;
    public final JsonConfig config;
    public final ThreadDispatcher dispatcher;
    public final FileCrcCache crcCache;
    /**
     * Reassigned on every fetchConfig, so a later collection replaces the handle from an earlier
     * one.
     */
    public AtomicFlagPair timeoutTask;

    // -----------------------------------------------------------------------
    // Constructor.
    // -----------------------------------------------------------------------
    public RemoteConfigProvider(JsonConfig providerConfig,
            ThreadDispatcher threadDispatcher,
            FileCrcCache fileCrcCache) {
        config = providerConfig;
        dispatcher = threadDispatcher;
        crcCache = fileCrcCache;
        nameLazy = LazyKt.lazy(StringConstantSupplierC.INSTANCE);
    }

    // -----------------------------------------------------------------------
    // Public methods.
    // -----------------------------------------------------------------------
    @Override
    public final String getName() {
        return (String) nameLazy.getValue();
    }

    @Override
    public final void collect(BatchSubscriber batchSubscriber,
            ResultCollectorLambda resultCollectorLambda) {
        // All work is posted to the dispatcher, so collect returns at once on the caller's thread.
        dispatcher.post(() -> fetchConfig(this, (Function1) resultCollectorLambda));
    }

    // -----------------------------------------------------------------------
    // Helper methods.
    // -----------------------------------------------------------------------
    public static final void fetchConfig(RemoteConfigProvider remoteConfigProvider,
                                         Function1 function1) {
        remoteConfigProvider.crcCache.runWithCache(new CompletionDispatcher(remoteConfigProvider, function1));
        remoteConfigProvider.timeoutTask = remoteConfigProvider.createTimeoutTask(function1);
        // optLong falls back to DEFAULT_TIMEOUT_MS when the key is missing or not numeric, and the
        // cast expects jsonRef to hold a JSONObject.
        long timeout = ((JSONObject) remoteConfigProvider.config.jsonRef.get()).optLong(TIMEOUT_KEY, DEFAULT_TIMEOUT_MS);
        remoteConfigProvider.dispatcher.postDelayed(timeout, remoteConfigProvider.timeoutTask);
    }

    public final AtomicFlagPair createTimeoutTask(Function1 function1) {
        return new AtomicFlagPair(() -> notifyConfig(function1, this));
    }

    // Reports a timeout failure to the callback.
    public static final void notifyConfig(Function1 function1,
                                          RemoteConfigProvider remoteConfigProvider) {
        Result.Companion companion = Result.Companion;
        String className = (String) remoteConfigProvider.nameLazy.getValue();
        // The failure carries this source's lazy name so the caller can tell which source timed
        // out.
        Object failure = (ResultKt.createFailure(new DataTimeoutException(className)));
        function1.invoke(ResultBoxes.box(failure));
    }
}
