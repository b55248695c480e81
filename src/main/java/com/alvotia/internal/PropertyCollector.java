package com.alvotia.internal;

import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

public final class PropertyCollector implements DataSource2 {
    public final Lazy nameLazy = LazyKt.lazy(DefaultStringSupplier.INSTANCE);

    @Override
    public final String getName() {
        return (String) nameLazy.getValue();
    }

    @Override
    public final void collect(BatchSubscriber subscriber, ResultCollectorLambda callback) {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            String lowerState = ((ConnectionState) LifecycleTracker.state.get()).name.toLowerCase(Locale.ROOT);
            String propertyName = (String) LazySingletonRegistry.propertyNameLazy.getValue();
            StringFieldSetter5 adapter = new StringFieldSetter5(lowerState);
            result = (new DeferredValue(propertyName, lowerState, new ConsumerAdapter(adapter)));
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result = ResultKt.createFailure(th);
        }
        ResultDispatcher.dispatch(result, callback);
        Unit unit = Unit.INSTANCE;
    }
}
