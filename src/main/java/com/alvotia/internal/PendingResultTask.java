package com.alvotia.internal;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class PendingResultTask implements DataSource2 {
    public final Lazy nameLazy = LazyKt.lazy(LazyStringValueSix.INSTANCE);
    public final AtomicReference pending = new AtomicReference(null);

    @Override
    public final String getName() {
        return (String) nameLazy.getValue();
    }

    @Override
    public final void collect(BatchSubscriber context, ResultCollectorLambda callback) {
        Object obj = pending.get();
        Object res;
        if (obj != null) {
            Result.Companion companion = Result.Companion;
            res = (new NamedEventPayload((String) nameLazy.getValue(), (EventPayload2) obj));
        } else {
            Result.Companion companion = Result.Companion;
            res = (ResultKt.createFailure(new NoNewDataException((String) nameLazy.getValue())));
        }
        callback.invoke(ResultBoxes.box(res));
        // The pending value is delivered only once
        pending.set(null);
    }
}
