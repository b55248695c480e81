package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;

public final class SafeTaskRunner implements DataSource2 {
    public final NetworkStateMonitor2 monitor;
    public final ThreadDispatcher dispatcher;
    public final Lazy name = LazyKt.lazy(LinkInfoNameSupplier.INSTANCE);

    public SafeTaskRunner(NetworkStateMonitor2 monitor, ThreadDispatcher dispatcher) {
        this.monitor = monitor;
        this.dispatcher = dispatcher;
    }

    @Override
    public final String getName() {
        return (String) this.name.getValue();
    }

    @Override
    public final void collect(BatchSubscriber request, ResultCollectorLambda callback) {
        this.dispatcher.post(() -> runSafely(callback, this));
    }

    public static final void runSafely(Function1 callback, SafeTaskRunner runner) {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            EventRecord info = runner.monitor.getLinkInfo();
            result = new PropertyBinding((String) runner.name.getValue(), info);
            result = result;
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result = ResultKt.createFailure(th);
        }
        callback.invoke(ResultBoxes.box(result));
    }
}
