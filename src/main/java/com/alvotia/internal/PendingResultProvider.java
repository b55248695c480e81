package com.alvotia.internal;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class PendingResultProvider implements DataSource2 {

    public final Lazy nameLazy = LazyKt.lazy(ClockInfoNameSupplier.INSTANCE);
    public final AtomicReference <EventRecordAddressPair> pendingResult = new AtomicReference();

    @Override
    public final String getName() {
        return (String) nameLazy.getValue();
    }

    @Override
    public final void collect(final BatchSubscriber metadata, final ResultCollectorLambda callback) {
        final EventRecordAddressPair pendingResult = this.pendingResult.get();

        if (pendingResult != null) {
            final Result.Companion companion = Result.Companion;
            callback.invoke(ResultBoxes.box((new ClockInfoEntry(
                    (String) nameLazy.getValue(),
                    pendingResult
            ))));
        } else {
            final Result.Companion companion2 = Result.Companion;
            callback.invoke(ResultBoxes.box((
                    ResultKt.createFailure(new NoNewDataException((String) nameLazy.getValue()))
            )));
        }
        this.pendingResult.set(null);
    }

}
