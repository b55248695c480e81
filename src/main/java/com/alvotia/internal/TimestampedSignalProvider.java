package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class TimestampedSignalProvider implements DataSource2 {
    public final Lazy name = LazyKt.lazy(FmStringSupplier.INSTANCE);

    @Override
    public final String getName() {
        return (String) this.name.getValue();
    }

    @Override
    public final void collect(BatchSubscriber emitter,
                              ResultCollectorLambda callback) {
        Object result;
        try {
            Long timestamp = (Long) StartupTimes.wallClockStart.get();
            String settingName = (String) this.name.getValue();
            LongFieldSetter setFn = new LongFieldSetter(timestamp);
            DelegatingAction disposable = new DelegatingAction(setFn);
            result = (new DeferredValue(settingName, timestamp, disposable));
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        callback.invoke(ResultBoxes.box(result));
    }
}
