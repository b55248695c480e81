package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class BooleanSignalCollector implements DataSource2 {
    public final NetworkMonitor source;
    public final Lazy tag;

    public BooleanSignalCollector(NetworkMonitor dataSource) {
        this.source = dataSource;
        this.tag = LazyKt.lazy(BooleanSignalTagSupplier.INSTANCE);
    }

    @Override
    public final String getName() {
        return (String) tag.getValue();
    }

    @Override
    public final void collect(BatchSubscriber callContext, ResultCollectorLambda callback) {
        Object result;

        try {
            Result.Companion companion = Result.Companion;

            Boolean vpnActive = source.isVpnActive();
            String tag = (String) this.tag.getValue();

            BooleanAssigner lambda = new BooleanAssigner(vpnActive);
            FunctionDelegateWrapper function = new FunctionDelegateWrapper(lambda);

            DeferredValue holder = new DeferredValue(tag, vpnActive, function);

            result = holder;
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(e);
        }

        ResultCallback.dispatch(result, callback);
    }
}
