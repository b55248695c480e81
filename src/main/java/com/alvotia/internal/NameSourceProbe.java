package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class NameSourceProbe implements DataSource2 {
    public final Lazy cachedValue;

    public NameSourceProbe(ProcStatusReader reader) {
        this.cachedValue = LazyKt.lazy(LazyStringValueFour.INSTANCE);
    }

    @Override
    public String getName() {
        return (String) this.cachedValue.getValue();
    }

    @Override
    public void collect(final BatchSubscriber emitter, final ResultCollectorLambda callback) {
        Object result;
        try {
            String collectorValue = ProcStatusReader.readStatusValue();
            String nameValue = (String) this.cachedValue.getValue();
            Result.Companion companion = Result.Companion;
            result = (new DeferredValue(nameValue, collectorValue, new ConsumerAdapter(new PayloadAssigner(collectorValue))));
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result = ResultKt.createFailure(th);
        }
        ResultDispatcher.dispatch(result, callback);
    }
}
