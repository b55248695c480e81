package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class SourceProbe implements DataSource2 {
    public final Lazy cachedValue;
    public final BuildInfoReader source;

    public SourceProbe(BuildInfoReader system) {
        this.source = system;
        this.cachedValue = LazyKt.lazy(CachedStringSupplier.INSTANCE);
    }

    @Override
    public String getName() {
        return (String) this.cachedValue.getValue();
    }

    @Override
    public void collect(final BatchSubscriber emitter, final ResultCollectorLambda callback) {
        Object result;
        try {
            String collectorValue = this.source.read();
            String nameValue = (String) this.cachedValue.getValue();
            String emitterTag = this.source.read();
            Result.Companion companion = Result.Companion;
            result = (new DeferredValue(nameValue, emitterTag, new ConsumerAdapter(new BuildInfoEntry(collectorValue))));
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result = ResultKt.createFailure(th);
        }
        ResultDispatcher.dispatch(result, callback);
    }
}
