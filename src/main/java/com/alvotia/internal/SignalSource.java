package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

/**
 * The name is computed lazily on first use and then reused.
 */
public final class SignalSource implements DataSource {
    public final SignalReader signalReader;
    public final Lazy lazyName;

    public SignalSource(SignalReader signalReader) {
        this.signalReader = signalReader;
        lazyName = LazyKt.lazy(NameInitializer.INSTANCE);
    }

    @Override
    public final String name() {
        return (String) lazyName.getValue();
    }

    @Override
    public final void collect(CollectionRequest request, ResultCallback callback) {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            result = (new NamedValue((String) LazyStrings.signalName.getValue(), (SignalValue) signalReader.signal.getValue()));
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(e);
        }
        ResultDispatcher.deliver(result, callback);
        Unit unit = Unit.INSTANCE;
    }
}
