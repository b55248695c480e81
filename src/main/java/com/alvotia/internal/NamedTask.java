package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class NamedTask implements DataSource2 {
    public final NetworkStateMonitor2 config;
    public final Lazy nameLazy;

    public NamedTask(NetworkStateMonitor2 config) {
        this.config = config;
        this.nameLazy = LazyKt.lazy(StringValueProvider.instance);
    }

    @Override // com.alvotia.internal.DataSource2
    public final String getName() {
        return (String) this.nameLazy.getValue();
    }

    @Override // com.alvotia.internal.DataSource2
    public final void collect(BatchSubscriber subscriber, final ResultCollectorLambda callback) {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            result = (new PropertyBinding2((String) this.nameLazy.getValue(), this.config.getNetworkInfo()));
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result = ResultKt.createFailure(th);
        }
        callback.invoke(ResultBoxes.box(result));
    }
}
