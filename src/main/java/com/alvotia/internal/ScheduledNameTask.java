package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;

public final class ScheduledNameTask implements DataSource2 {

    public final FeatureChecker source;
    public final ThreadDispatcher scheduler;
    public final Lazy name;

    public ScheduledNameTask(FeatureChecker source, ThreadDispatcher scheduler) {
        this.source = source;
        this.scheduler = scheduler;
        this.name = LazyKt.lazy(StringValueSupplierB.INSTANCE);
    }

    @Override
    public final String getName() {
        return (String) this.name.getValue();
    }

    @Override
    public final void collect(BatchSubscriber ctx, ResultCollectorLambda callback) {
        Function1 function = callback;
        scheduler.post(() -> runCollect(function, this));
    }

    public static final void runCollect(Function1 callback, ScheduledNameTask task) {
        Object taskResult;
        try {
            Result.Companion companion = Result.Companion;
            FeatureState state = new FeatureState(task.source.getState());
            taskResult = (new FeatureStateEntry((String) task.name.getValue(), state));
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            taskResult = ResultKt.createFailure(e);
        }
        callback.invoke(ResultBoxes.box(taskResult));
    }
}
