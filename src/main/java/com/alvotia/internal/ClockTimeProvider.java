package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class ClockTimeProvider implements DataSource2 {

    public final Lazy cachedName = LazyKt.lazy(StringValueSupplier5.INSTANCE);

    @Override
    public final String getName() {
        return (String) cachedName.getValue();
    }

    @Override
    public final void collect(BatchSubscriber recorder, ResultCollectorLambda collector) {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            Long uptime = (Long) StartupTimes.processStartUptime.get();
            String name = (String) cachedName.getValue();
            result = (new DeferredValue(name, uptime, new DelegatingAction(new LongFieldSetter2(uptime))));
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result = ResultKt.createFailure(th);
        }
        collector.invoke(ResultBoxes.box(result));
    }
}
