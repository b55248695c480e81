package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class DeferredNameTask implements DataSource2 {

    public final FeatureChecker source;
    public final Lazy name;

    public DeferredNameTask(FeatureChecker source) {
        this.source = source;
        this.name = LazyKt.lazy(StringProviderHL.INSTANCE);
    }

    @Override
    public final String getName() {
        return (String) this.name.getValue();
    }

    @Override
    public final void collect(BatchSubscriber ctx, ResultCollectorLambda callback) {
        try {
            source.check(new ContinuationResumer(callback, this));
        } catch (Throwable t) {
            Result.Companion companion = Result.Companion;
            callback.invoke(ResultBoxes.box(ResultKt.createFailure(t)));
        }
    }
}
