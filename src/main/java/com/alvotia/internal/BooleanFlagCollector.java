package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

public final class BooleanFlagCollector implements DataSource2 {
    public final Lazy nameLazy = LazyKt.lazy(BooleanFlagNameSupplier.instance);

    @Override
    public final String getName() {
        return (String) this.nameLazy.getValue();
    }

    @Override
    public final void collect(BatchSubscriber batchSubscriber, ResultCollectorLambda resultCollectorLambda) {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            boolean booleanValue = ((Boolean) LazyHolder2.instance.getValue()).booleanValue();
            final BooleanSetter booleanSetter = new BooleanSetter(booleanValue);
            result = (new DeferredValue((String) this.nameLazy.getValue(), Boolean.valueOf(booleanValue), new FunctionDelegateWrapper(booleanSetter)));
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result = ResultKt.createFailure(th);
        }
        ResultDispatcher.dispatch(result, resultCollectorLambda);
        Unit unit = Unit.INSTANCE;
    }
}
