/*
 * DataSource2 that reports its SensorCollector's sensor list as a ListEntry7 under a
 * registry-supplied entry name; its own name is built lazily by DeviceNameTaskNameFactory.
 */
package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class DeviceNameTask implements DataSource2 {
    public final Lazy lazyName = LazyKt.lazy(DeviceNameTaskNameFactory.INSTANCE);
    public final SensorCollector sensorCollector;

    public DeviceNameTask(final SensorCollector sensorCollector) {
        this.sensorCollector = sensorCollector;
    }

    @Override
    public final String getName() {
        return (String) this.lazyName.getValue();
    }

    @Override
    public final void collect(final BatchSubscriber subscriber, final ResultCollectorLambda callback) {
        Object result;
        try {
            final Result.Companion companion = Result.Companion;
            result = (new ListEntry7((String) LazySingletonRegistry.sensorEntryName.getValue(), this.sensorCollector.getSensors()));
        } catch (final Throwable t) {
            final Result.Companion companion2 = Result.Companion;
            result = ResultKt.createFailure(t);
        }
        ResultCallback.dispatch(result, callback);
    }
}
