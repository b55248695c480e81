package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class LazyNameTask2 implements DataSource2 {
    public final DisplayInfoProvider source;
    public final Lazy nameLazy;

    public LazyNameTask2(DisplayInfoProvider source) {
        this.source = source;
        this.nameLazy = LazyKt.lazy(DisplayNameSupplier.INSTANCE);
    }

    @Override
    public final String getName() {
        return (String) nameLazy.getValue();
    }

    @Override
    public final void collect(BatchSubscriber context, ResultCollectorLambda callback) {
        String value;
        Object res;
        try {
            Result.Companion companion = Result.Companion;
            value = source.getDisplayName();
            String name = (String) nameLazy.getValue();
            SetFieldAction action = new SetFieldAction(value);
            ConsumerAdapter consumerAdapter = new ConsumerAdapter(action);
            res = (new DeferredValue(name, value, consumerAdapter));
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            res = ResultKt.createFailure(e);
        }
        callback.invoke(ResultBoxes.box(res));
    }
}
