package com.alvotia.internal;

import android.os.SystemClock;

import java.util.TimeZone;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

public final class ClockInfoCollector implements DataSource2 {
    public final Lazy lazyName = LazyKt.lazy(ConfigValueSupplier.instance);

    public ClockInfoCollector(NetworkTimeSource holder) {}

    @Override
    public final String getName() {
        Lazy lazy = lazyName;
        return (String) lazy.getValue();
    }

    @Override
    public final void collect(
        BatchSubscriber callback,
        ResultCollectorLambda collector
    ) {
        Object result;
        try {
            result = (
                new NamedValue3(
                    (String) lazyName.getValue(),
                    new ScanWindowKey(
                        SystemClock.elapsedRealtime(),
                        System.currentTimeMillis(),
                        NetworkTimeSource.getNetworkTime(),
                        TimeZone.getDefault().getID()
                    )
                )
            );
        } catch (Throwable ex) {
            result = ResultKt.createFailure(ex);
        }
        
        ResultCallback.dispatch(result, collector);
        Unit unit = Unit.INSTANCE;
    }
}
