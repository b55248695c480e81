package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

public final class TokenFetcher2 implements DataSource2 {

    public final Lazy tokenLazy = LazyKt.lazy(AdStringSupplier.INSTANCE);

    public TokenFetcher2(SdkHolder sdkHolder) {
    }

    @Override
    public final void collect(BatchSubscriber subscriber, ResultCollectorLambda callback) {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            result = (
                    new YBinding((String) tokenLazy.getValue(), SdkHolder.createValue())
            );
        } catch (Throwable throwable) {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(throwable);
        }
        ResultDispatcher.dispatch(result, callback);
        Unit unit = Unit.INSTANCE;
    }

    @Override
    public final String getName() {
        return (String) tokenLazy.getValue();
    }
}
