package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class LocationSource implements DataSource2 {

    public final LocationManagerWrapper locationTracker;

    public final FeatureFlag2 featureFlag;

    public final Lazy nameLazy;

    public LocationSource(LocationManagerWrapper locationTracker, FeatureFlag2 featureFlag) {
        super();
        this.locationTracker = locationTracker;
        this.featureFlag = featureFlag;
        this.nameLazy = LazyKt.lazy(MValueSupplier.INSTANCE);
    }

    @Override
    public final String getName() {
        return (String) this.nameLazy.getValue();
    }

    @Override
    public final void collect(BatchSubscriber receiver, ResultCollectorLambda callback) {
        if (!this.featureFlag.isEnabled()) {
            String name = (String) this.nameLazy.getValue();
            callback.invoke(ResultBoxes.box((ResultKt.createFailure(new CollectionDisabledException(name)))));
            return;
        }
        Object result;
        try {
            String name = (String) this.nameLazy.getValue();
            LocationManagerWrapper tracker = this.locationTracker;
            boolean gpsEnabled = tracker.isProviderEnabled("gps");
            boolean networkEnabled = tracker.isProviderEnabled("network");
            result = (new ProviderEntry(name, new BooleanPair(gpsEnabled, networkEnabled)));
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }

        ResultDispatcher.dispatch(result, callback);
    }
}
