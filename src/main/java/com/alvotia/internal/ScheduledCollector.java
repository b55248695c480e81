package com.alvotia.internal;

import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class ScheduledCollector implements DataSource2 {
    public final JsonConfig settings;
    public final ThreadDispatcher scheduler;
    public final AppContextHolder sink;
    public final LocationCollector resultHandler;
    public final FeatureFlag2 connectivity;
    public final Lazy lazyName;
    public static final String errorMessage = (String) LazySingletonRegistry.scheduledResultKey.getValue();
    public static final String timeoutKey = (String) LazySingletonRegistry.scheduledTimeoutKey.getValue();
    public static final String retryKey = (String) LazySingletonRegistry.scheduledRetryKey.getValue();
    
    public static final long initialTimeoutMs = TimeUnit.SECONDS.toMillis(15);
    
    public static final long retryDelayMs = TimeUnit.SECONDS.toMillis(5);
    public AtomicFlagPair retryTask;
    public boolean active;
    public AtomicFlagPair timeoutTask;
    public DeviceMetrics cachedResult;

    public ScheduledCollector(JsonConfig jsonConfig, ThreadDispatcher scheduledExecutor4, 
                            AppContextHolder appContextHolder, LocationCollector locationRequestExecutor8, 
                            FeatureFlag2 featureFlag2) {
        this.settings = jsonConfig;
        this.scheduler = scheduledExecutor4;
        this.sink = appContextHolder;
        this.resultHandler = locationRequestExecutor8;
        this.connectivity = featureFlag2;
        this.lazyName = LazyKt.lazy(ConstantValueSupplier.instance);
        this.active = true;
    }

    @Override
    public final String getName() {
        return (String) lazyName.getValue();
    }

    @Override
    public final void collect(BatchSubscriber interceptorChain, ResultCollectorLambda resultCollectorLambda) {
        this.scheduler.post(() -> startCollecting(this, resultCollectorLambda, interceptorChain));
    }

    public static final void startCollecting(ScheduledCollector scheduledCollector, Function1 resultCollectorLambda, Function1 function1) {
        if (!scheduledCollector.connectivity.isEnabled()) {
            Result.Companion companion = Result.Companion;
            resultCollectorLambda.invoke(ResultBoxes.box((ResultKt.createFailure(new CollectionDisabledException((String) scheduledCollector.lazyName.getValue())))));
                    return; }
        scheduledCollector.active = true;
        scheduledCollector.cachedResult = null;
        scheduledCollector.resultHandler.getLocation(new ResultDispatchLambda(scheduledCollector, function1, resultCollectorLambda));
        scheduledCollector.timeoutTask = scheduledCollector.createTimeoutTask(resultCollectorLambda);
        JSONObject config = (JSONObject) scheduledCollector.settings.jsonRef.get();
        String str = timeoutKey; long j = initialTimeoutMs;
        long optLong = config.optLong(str, j);
        scheduledCollector.retryTask = scheduledCollector.createRetryTask();
        long optLong2 = ((JSONObject) scheduledCollector.settings.jsonRef.get()).optLong(retryKey, retryDelayMs);
        scheduledCollector.scheduler.postDelayed(optLong, scheduledCollector.timeoutTask);
        scheduledCollector.scheduler.postDelayed(optLong2, scheduledCollector.retryTask); }

    public final AtomicFlagPair createTimeoutTask(Function1 function1) {
        return new AtomicFlagPair(() -> deliverCachedResult(this, function1));
    }

    public static final void deliverCachedResult(ScheduledCollector scheduledCollector, Function1 function1) {
        DeviceMetrics penSession = scheduledCollector.cachedResult; if (penSession != null) {
            Result.Companion companion = Result.Companion;
            function1.invoke(ResultBoxes.box(buildResult(penSession, 2)));
                    return; } Result.Companion companion2 = Result.Companion;
        function1.invoke(ResultBoxes.box((ResultKt.createFailure(new DataTimeoutException(errorMessage)))));
    }

    public final AtomicFlagPair createRetryTask() {
        return new AtomicFlagPair(() -> deactivate(this));
    }

    public static final void deactivate(ScheduledCollector scheduledCollector) {
        scheduledCollector.active = false;
    }

    // bit 0 of the mask drops the given metrics
    public static FsjBinding buildResult(DeviceMetrics penSession, int i) {
        if ((i & 1) != 0) {
            penSession = null;
        }
        if (penSession != null) {
            return new FsjBinding(errorMessage, new KeyPair2(penSession, null));
        }
        return new FsjBinding(errorMessage, null);
    }
}
