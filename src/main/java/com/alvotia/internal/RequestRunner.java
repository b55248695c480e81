package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RequestRunner implements DataSource2 {
    public static final void runGuarded(RequestRunner runner, Function1 callback) {
        try {
            Result.Companion companion = Result.Companion;
            runner.storage.fetchCertificateChainEncoded(new ListResultCallback(runner, callback));
            Unit unit = Unit.INSTANCE;
            Object result = unit;
        } catch (Throwable e) {
            Result.Companion companion2 = Result.Companion;
            ResultKt.createFailure(e);
        }
    }

    public final KeyAttestation storage;
    public final ThreadDispatcher dispatcher;
    public final Lazy nameLazy;

    public RequestRunner(KeyAttestation storage, ThreadDispatcher dispatcher) {
        super();
        this.storage = storage;
        this.dispatcher = dispatcher;
        this.nameLazy = LazyKt.lazy(SecondaryStringSupplier.INSTANCE);
    }

    @Override
    public final String getName() {
        return (String) this.nameLazy.getValue();
    }

    @Override
    public final void collect(BatchSubscriber output, ResultCollectorLambda callback) {
        this.dispatcher.post(() -> runGuarded(this, callback));
    }
}
