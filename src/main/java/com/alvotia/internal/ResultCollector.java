package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

public final class ResultCollector implements DataSource2 {
    public final KeyAttestation source;
    public final Lazy tag;

    public ResultCollector(KeyAttestation dataSource) {
        this.source = dataSource;
        this.tag = LazyKt.lazy(AttestationTagSupplier.INSTANCE);
    }

    @Override
    public final String getName() {
        return (String) tag.getValue();
    }

    @Override
    public final void collect(BatchSubscriber callContext, ResultCollectorLambda callback) {
        try {
            Result.Companion companion = Result.Companion;
            try {
                String token = source.getAttestationToken();
                StringPair value = new StringPair(token, null, 2);
                ConfigHolder4 holder = new ConfigHolder4(
                        (String) tag.getValue(), value);
                Result res = (Result) ResultBoxes.box(holder);
                callback.invoke(res);
            } catch (Throwable e) {
                if (e instanceof Exception) {
                    Result.Companion companion4 = Result.Companion;
                    StringPair value2 = new StringPair(null, ThrowableFormatter.format(e), 1);
                    ConfigHolder4 holder = new ConfigHolder4(
                            (String) tag.getValue(), value2);
                    Result res = (Result) ResultBoxes.box(holder);
                    callback.invoke(res);
                } else {
                    Result.Companion companion5 = Result.Companion;
                    Object failure = ResultKt.createFailure(e);
                    Result res = (Result) ResultBoxes.box(failure);
                    callback.invoke(res);
                }
            }
            Unit unit = Unit.INSTANCE;
        } catch (Throwable e) {
            Result.Companion companion6 = Result.Companion;
            ResultKt.createFailure(e);
        }
    }
}
