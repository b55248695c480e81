package com.alvotia.internal;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class OneShotResult implements DataSource2 {
    public final Lazy tag = LazyKt.lazy(OneShotNameSupplier.INSTANCE);
    public final AtomicReference pending = new AtomicReference();

    @Override // com.alvotia.internal.DataSource2
    public final String getName() {
        return (String) this.tag.getValue();
    }

    @Override // com.alvotia.internal.DataSource2
    public final void collect(BatchSubscriber batchSubscriber, ResultCollectorLambda resultCollectorLambda) {
        ConfigSnapshot2 snapshot = (ConfigSnapshot2) this.pending.get();
        if (snapshot != null) {
            Result.Companion companion = Result.Companion;
            String str = (String) tag.getValue();
            resultCollectorLambda.invoke(ResultBoxes.box((new PayloadEntry(str, snapshot))));
        } else {
            Result.Companion companion2 = Result.Companion;
            String str2 = (String) tag.getValue();
            resultCollectorLambda.invoke(ResultBoxes.box((ResultKt.createFailure(new NoNewDataException(str2)))));
        }
        // The pending value is delivered only once
        this.pending.set(null);
    }
}
