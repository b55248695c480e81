package com.alvotia.internal;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class ResultHolderTask implements DataSource2 {
    public final Lazy nameLazy;
    public final AtomicReference resultRef;

    public ResultHolderTask() {
        this.nameLazy = LazyKt.lazy(ResultHolderNameProvider.INSTANCE);
        this.resultRef = new AtomicReference();
    }

    @Override // com.alvotia.internal.DataSource2
    public final String getName() {
        return (String) this.nameLazy.getValue();
    }

    @Override // com.alvotia.internal.DataSource2
    public final void collect(BatchSubscriber subscriber, final ResultCollectorLambda callback) {
        EventRecordAddressPair eventRecordAddressPair = (EventRecordAddressPair) this.resultRef.get();
        if (eventRecordAddressPair != null) {
            Result.Companion companion = Result.Companion;
            callback.invoke(ResultBoxes.box((new FlagEntry((String) this.nameLazy.getValue(), eventRecordAddressPair))));
        } else {
            Result.Companion companion2 = Result.Companion;
            callback.invoke(ResultBoxes.box((ResultKt.createFailure(new NoNewDataException((String) this.nameLazy.getValue())))));
        }
        this.resultRef.set(null);
    }
}
