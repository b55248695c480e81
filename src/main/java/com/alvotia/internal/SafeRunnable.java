package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;

public final class SafeRunnable implements DataSource2 {
    public final FeatureChecker provider;
    public final ThreadDispatcher executor;
    public final Lazy nameLazy;

    public SafeRunnable(FeatureChecker provider, ThreadDispatcher executor) {
        this.provider = provider;
        this.executor = executor;
        this.nameLazy = LazyKt.lazy(StringConstantSupplierD.INSTANCE);
    }

    @Override
    public final String getName() {
        return (String) nameLazy.getValue();
    }

    @Override
    public final void collect(BatchSubscriber context, ResultCollectorLambda callback) {
        Function1 callbackCopy = callback;
        // Reads the value on the dispatcher's thread
        executor.post(() -> runCollection(callbackCopy, this));
    }

    public static final void runCollection(Function1 callback, SafeRunnable self) {
        Boolean value;
        Object res;
        try {
            Result.Companion companion = Result.Companion;
            value = self.provider.isEnabled();
            String name = (String) self.nameLazy.getValue();
            FlagSetter setter = new FlagSetter(value);
            FunctionDelegateWrapper functionWrapper = new FunctionDelegateWrapper(setter);
            res = (new DeferredValue(name, value, functionWrapper));
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            res = ResultKt.createFailure(e);
        }
        callback.invoke(ResultBoxes.box(res));
    }
}
