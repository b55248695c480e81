package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class ConditionalPayloadProvider implements DataSource2 {
    public final CheckPointStore source;
    public final FeatureFlag2 gate;
    public final Lazy nameLazy;

    public ConditionalPayloadProvider(CheckPointStore source, FeatureFlag2 gate) {
        super();
        this.source = source;
        this.gate = gate;
        this.nameLazy = LazyKt.lazy(LazyStringProvider2.instance);
    }

    @Override
    public final String getName() {
        return (String) nameLazy.getValue();
    }

    @Override
    public final void collect(BatchSubscriber output, ResultCollectorLambda callback) {
        if (!this.gate.isEnabled()) {
            Result.Companion companion = Result.Companion;
            String name = (String) nameLazy.getValue();
            callback.invoke(ResultBoxes.box((ResultKt.createFailure(new CollectionDisabledException(name)))));
            return;
        }

        Object value;
        try {
            Result.Companion companion2 = Result.Companion;
            String name = (String) nameLazy.getValue();
            Boolean flagA = this.source.getFlagA();
            Boolean flagB = this.source.getFlagB();
            ValuePair value2 = new ValuePair(flagA, flagB);
            value = new TypedAttribute(name, value2);
            value = value;
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            value = ResultKt.createFailure(e);
        }
        ResultCallback.dispatch(value, callback);
    }
}
