package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

public final class CommandTask implements DataSource2 {
    public final DisplayInfoProvider source;
    public final Lazy nameLazy;

    public CommandTask(DisplayInfoProvider source) {
        this.source = source;
        this.nameLazy = LazyKt.lazy(ConstantStringSupplierS2.INSTANCE);
    }

    @Override // com.alvotia.internal.DataSource2
    public final String getName() {
        return (String) this.nameLazy.getValue();
    }

    @Override // com.alvotia.internal.DataSource2
    public final void collect(BatchSubscriber subscriber, ResultCollectorLambda callback) {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            String model = this.source.getProductName();
            result = (new DeferredValue((String) this.nameLazy.getValue(), model, new ConsumerAdapter(new FieldAssigner(model))));
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result = ResultKt.createFailure(th);
        }
        ResultCallback.dispatch(result, callback);
        Unit unit = Unit.INSTANCE;
    }
}
