package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class SafeNameTask implements DataSource2 {
    
    public final NfcAntennaReader source;
    public final Lazy name;

    public SafeNameTask(NfcAntennaReader source) {
        this.source = source;
        this.name = LazyKt.lazy(SecondaryLazyString.INSTANCE);
    }

    @Override
    public final String getName() {
        return (String) this.name.getValue();
    }

    @Override
    public final void collect(BatchSubscriber ctx, ResultCollectorLambda callback) {
        Object taskResult;
        try {
            Result.Companion companion = Result.Companion;
            FlagPair nfcInfo = new FlagPair(source.isNfcEnabled(), source.getAntennaInfo());
            taskResult = (new FlagPairEntry((String) this.name.getValue(), nfcInfo));
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            taskResult = ResultKt.createFailure(e);
        }
        ResultDispatcher.dispatch(taskResult, callback);
    }
}
