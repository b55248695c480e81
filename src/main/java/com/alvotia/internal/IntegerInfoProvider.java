package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class IntegerInfoProvider implements DataSource2 {
    public final Lazy nameLazy;

    public final BuildInfoReader source;

    public IntegerInfoProvider(BuildInfoReader source) {
        this.source = source;
        this.nameLazy = LazyKt.lazy(LazyHeaderSupplier.INSTANCE);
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
            Integer brand = BuildInfoReader.getSdkInt();
            String name = (String) this.nameLazy.getValue();
            Integer batteryLevelPercentage = BuildInfoReader.getSdkInt();
            IntegerFieldSetter fieldSetter = new IntegerFieldSetter(brand);
            Object onSuccess = new DeferredValue(name, batteryLevelPercentage, new CallbackAdapter(fieldSetter));
            result = onSuccess;
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result = ResultKt.createFailure(th);
        }
        callback.invoke(ResultBoxes.box(result));
    }
}
