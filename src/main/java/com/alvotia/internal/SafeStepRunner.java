package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

public final class SafeStepRunner implements DataSource2 {
    public final ReflectedConstants constants;
    public final Lazy nameLazy;

    public SafeStepRunner(ReflectedConstants constants) {
        this.constants = constants;
        this.nameLazy = LazyKt.lazy(FingerprintNameSupplier.INSTANCE);
    }

    @Override
    public final String getName() {
        return (String) nameLazy.getValue();
    }

    @Override
    public final void collect(BatchSubscriber context, ResultCollectorLambda callback) {
        Object res;
        try {
            Result.Companion companion = Result.Companion;
            ReflectedConstants cc = constants;
            DeviceFingerprint fp = new DeviceFingerprint(
                    cc.firstKey,
                    cc.secondKey,
                    cc.thirdKey,
                    cc.fourthKey,
                    cc.fifthKey,
                    cc.sixthKey,
                    cc.seventhKey,
                    cc.eighthKey,
                    cc.ninthKey,
                    cc.tenthKey,
                    cc.eleventhKey
            );
            res = (new ObjectProperty((String) nameLazy.getValue(), fp));
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            res = ResultKt.createFailure(e);
        }
        ResultDispatcher.dispatch(res, callback);
        Unit unit = Unit.INSTANCE;
    }
}
