package com.alvotia.internal;

import android.location.Location;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class LocationSignalCollector implements DataSource2 {
    public final Lazy cachedName$delegate;
    public final LocationParcelReader locationProvider;

    public LocationSignalCollector(LocationParcelReader locationProvider) {
        this.locationProvider = locationProvider;
        this.cachedName$delegate = LazyKt.lazy(LocationNameSupplier.INSTANCE);
    }

    @Override
    public String getName() {
        return (String) this.cachedName$delegate.getValue();
    }

    @Override
    public void collect(BatchSubscriber fieldStartMarker, ResultCollectorLambda listener) {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            Integer readLocation = null;
            if (DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, 31, 0, 2)) {
                // A mock location, read back through the parcel reader
                Location location = new Location("");
                location.setMock(true);
                readLocation = LocationParcelReader.readParcelInt(location);
            }
            result = (new DeferredValue((String) this.cachedName$delegate.getValue(), readLocation, new CallbackAdapter(new IntegerFieldSetter2(readLocation))));
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(th);
        }
        ResultDispatcher.dispatch(result, listener);
    }
}
