package com.alvotia.internal;

import android.os.Debug;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class DebuggerInfoProvider implements DataSource2 {
    public final DebuggableChecker debugSource;
    public final Lazy cachedValue;

    public DebuggerInfoProvider(DebuggableChecker debuggableChecker) {
        this.debugSource = debuggableChecker;
        this.cachedValue = LazyKt.lazy(DebuggerNameSupplier.INSTANCE);
    }

    @Override
    public String getName() {
        return (String) this.cachedValue.getValue();
    }

    @Override
    public void collect(BatchSubscriber emitter, ResultCollectorLambda callback) {
        Object result;
        try {
            String name = (String) this.cachedValue.getValue();
            boolean isDebuggerConnected = Debug.isDebuggerConnected();
            boolean isDebuggable = this.debugSource.isDebuggable();
            NamedReferenceField info = new NamedReferenceField(name, new BoolPair(isDebuggerConnected, isDebuggable));
            Result.Companion companion = Result.Companion;
            result = info;
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result = ResultKt.createFailure(th);
        }
        ResultDispatcher.dispatch(result, callback);
    }
}
