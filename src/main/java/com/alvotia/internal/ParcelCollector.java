package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class ParcelCollector implements DataSource2 {
    public final Lazy name$delegate;
    public final SystemPropsReader source;

    public ParcelCollector(SystemPropsReader source) {
        this.source = source;
        this.name$delegate = LazyKt.lazy(StringValueSupplier4.instance);
    }

    @Override
    public String getName() {
        return (String) this.name$delegate.getValue();
    }

    @Override
    public void collect(BatchSubscriber fieldStartMarker, ResultCollectorLambda listener) {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            result = (new NamedValueField(getName(), (StringPair4) this.source.cached.getValue()));
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(th);
        }
        ResultDispatcher.dispatch(result, listener);
    }
}
