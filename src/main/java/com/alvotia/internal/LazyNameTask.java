/*
 * DataSource2 that reports ConfigStore.getOrCreateConfig as a NamedValueBinding2 under a name
 * built lazily by LazyNameTaskNameFactory; a throw from either becomes a failure Result passed to
 * the same callback.
 */
package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class LazyNameTask implements DataSource2 {
    public final Lazy lazyName = LazyKt.lazy(LazyNameTaskNameFactory.INSTANCE);

    @Override
    public final String getName() {
        return (String) lazyName.getValue();
    }

    @Override
    public final void collect(BatchSubscriber subscriber, ResultCollectorLambda callback) {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            result = (new NamedValueBinding2((String) lazyName.getValue(), ConfigStore.getOrCreateConfig()));
        } catch (Throwable t) {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(t);
        }
        ResultCallback.dispatch(result, callback);
    }
}
