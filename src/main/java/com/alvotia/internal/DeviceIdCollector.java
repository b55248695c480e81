package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

public final class DeviceIdCollector implements DataSource2 {
    public final SignatureDiffCollector signatureCollector;
    public final Lazy nameLazy;

    public DeviceIdCollector(SignatureDiffCollector signatureCollector) {
        this.signatureCollector = signatureCollector;
        this.nameLazy = LazyKt.lazy(SignatureDiffsNameSupplier.INSTANCE);
    }

    @Override
    public final String getName() {
        return (String) this.nameLazy.getValue();
    }

    @Override
    public final void collect(BatchSubscriber request, ResultCollectorLambda callback) {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            result = (new ListAttributeEntry((String) this.nameLazy.getValue(), this.signatureCollector.collectDiffs()));
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result = ResultKt.createFailure(th);
        }
        ResultDispatcher.dispatch(result, callback);
        Unit unit = Unit.INSTANCE;
    }
}
