package com.alvotia.internal;

import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class TimeoutCollector implements DataSource2 {
    public final JsonConfig settings;
    public final PackageInspector scheduler;
    public final ThreadDispatcher executor;
    public AtomicFlagPair currentTask;
    public final Lazy lazyName;
    public static final String TIMEOUT_KEY = (String) LazySingletonRegistry.collectTimeoutKey.getValue();
    public static final long DEFAULT_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(10);

    public TimeoutCollector(JsonConfig jsonConfig, PackageInspector packageInspector, ThreadDispatcher threadDispatcher) {
        this.settings = jsonConfig;
        this.scheduler = packageInspector;
        this.executor = threadDispatcher;
        this.lazyName = LazyKt.lazy(AdCmKProvider.INSTANCE);
    }

    public static final void deliverValue(TimeoutCollector timeoutCollector, Function1 function1, String str) {
        AtomicFlagPair atomicFlagPair = timeoutCollector.currentTask;
        if (atomicFlagPair == null || atomicFlagPair.completed.get()) {
            return;
        }
        AtomicFlagPair atomicFlagPair2 = timeoutCollector.currentTask;
        if (atomicFlagPair2 != null) {
            atomicFlagPair2.pending.compareAndSet(true, false);
        }
        Result.Companion companion = Result.Companion;
        function1.invoke(ResultBoxes.box((new DeferredValue(timeoutCollector.getName(), str, new ConsumerAdapter(new TextSetter(str))))));
    }

    @Override
    public final String getName() {
        return (String) lazyName.getValue();
    }

    @Override
    public final void collect(BatchSubscriber interceptorChain, ResultCollectorLambda resultCollectorLambda) {
        this.executor.post(() -> startCollecting(this, resultCollectorLambda));
    }

    public static final void startCollecting(TimeoutCollector timeoutCollector, Function1 function1) {
        timeoutCollector.scheduler.observe((Function1<? super String, Unit>) (str) -> {
            postValue(timeoutCollector, function1, str);
            return Unit.INSTANCE;
        });
        timeoutCollector.currentTask = timeoutCollector.createTimeoutTask(function1);
        long optLong = ((JSONObject) timeoutCollector.settings.jsonRef.get()).optLong(TIMEOUT_KEY, DEFAULT_TIMEOUT_MS);
        timeoutCollector.executor.postDelayed(optLong, timeoutCollector.currentTask);
    }

    public static final void postValue(TimeoutCollector timeoutCollector, Function1 function1, String str) {
        timeoutCollector.executor.post(() -> deliverValue(timeoutCollector, function1, str));
    }

    public final AtomicFlagPair createTimeoutTask(Function1 function1) {
        return new AtomicFlagPair(() -> deliverTimeout(function1, this));
    }

    public static final void deliverTimeout(Function1 function1, TimeoutCollector timeoutCollector) {
        Result.Companion companion = Result.Companion;
        function1.invoke(ResultBoxes.box((ResultKt.createFailure(new DataTimeoutException(timeoutCollector.getName())))));
    }



}
