package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

public final class LazyNameProvider implements DataSource2 {
    public final Lazy nameLazy;

    public final FeatureChecker dataSource;

    public LazyNameProvider(FeatureChecker batteryInfo) {
        this.dataSource = batteryInfo;
        this.nameLazy = LazyKt.lazy(StringValueProvider2.INSTANCE);
    }

    @Override
    public final String getName() {
        return (String) this.nameLazy.getValue();
    }

    @Override
    public final void collect(BatchSubscriber subscriber, ResultCollectorLambda callback) {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            String batteryLevelPercentage = this.dataSource.getFeatureValue();
            String name = (String) this.nameLazy.getValue();
            StringFieldSetter fieldSetter = new StringFieldSetter(batteryLevelPercentage);
            Object onSuccess = new DeferredValue(name, batteryLevelPercentage, new ConsumerAdapter(fieldSetter));
            result = onSuccess;
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result = ResultKt.createFailure(th);
        }
        ResultDispatcher.dispatch(result, callback);
        Unit unit = Unit.INSTANCE;
    }
}
