package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

public final class LazyIdSource implements DataSource2 {

    public final DisplayInfoProvider displayInfoProvider;

    public final Lazy lazyAppId;

    public LazyIdSource(DisplayInfoProvider displayInfoProvider) {
        this.displayInfoProvider = displayInfoProvider;
        this.lazyAppId = LazyKt.lazy(LazyAppIdProvider.INSTANCE);
    }

    @Override
    public final String getName() {
        return (String) this.lazyAppId.getValue();
    }

    @Override
    public final void collect(BatchSubscriber subscriber, ResultCollectorLambda callback) {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            String manufacturerId = this.displayInfoProvider.getManufacturerId();
            String appId = (String) this.lazyAppId.getValue();
            StringFieldSetter2 setter = new StringFieldSetter2(manufacturerId);
            result = (new DeferredValue(appId, manufacturerId, new ConsumerAdapter(setter)));
        } catch (Throwable error) {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(error);
        }

        ResultDispatcher.dispatch(result, callback);
        Unit unit = Unit.INSTANCE;
    }
}
