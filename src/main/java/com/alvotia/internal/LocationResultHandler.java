package com.alvotia.internal;

import kotlin.Pair;
import kotlin.Result;
import kotlin.jvm.functions.Function1;

public final class LocationResultHandler implements CallbackSink {
    public final LocationCollector collector;

    public LocationResultHandler(LocationCollector locationCollector) {
        this.collector = locationCollector;
    }

    public static final void handleLocation(LocationCollector locationCollector, DeviceMetrics locationData) {
        String str = LocationCollector.prefsKey;
        ServiceBinding locationRequest$default = locationCollector.buildLocationRequest(
                true,
                true);
        locationCollector.retryCount--;
        if (locationCollector.pendingCallback == null) {
            if (locationData != null) {
                locationData = LocationValidator.isValidLocation(
                        locationData,
                        locationRequest$default) ? locationData : null;
            }
            if (locationData == null) {
                return;
            }
            Pair pairCompareLocations = locationCollector.compareLocations(
                    locationData,
                    LocationCollector.loadLastLocation());
            boolean zBooleanValue = ((Boolean) pairCompareLocations.component1()).booleanValue();
            LabeledValue locationData2 = (LabeledValue) pairCompareLocations.component2();
            if (zBooleanValue && locationData2 != null) {
                locationCollector.logger.log(new KeyedValueWrapper(locationData2));
            }
            SdkGlobals.eventBus.publish(LocationCollector.prefsKey, locationData, Mode.DEFAULT);
            return;
        }
        if (locationData != null) {
            locationData = LocationValidator.isValidLocation(
                    locationData,
                    locationRequest$default) ? locationData : null;
        }
        if (locationData != null) {
            SdkGlobals.eventBus.publish(LocationCollector.prefsKey, locationData, Mode.DEFAULT);
            Function1 function1 = locationCollector.pendingCallback;
            if (function1 != null) {
                Result.Companion companion = Result.Companion;
                function1.invoke(ResultBoxes.box(LocationCollector.loadLastLocation()));
            }
            locationCollector.pendingCallback = null;
            return;
        }
        if (locationCollector.retryCount == 0) {
            Function1 function12 = locationCollector.pendingCallback;
            if (function12 != null) {
                function12.invoke(ResultBoxes.box(null));
            }
            locationCollector.pendingCallback = null;
        }
    }

    @Override
    public final void onResult(DeviceMetrics location) {
        LocationCollector locationCollector = this.collector;
        ConditionalRunner.runIfAllowed(locationCollector, () -> handleLocation(locationCollector, location));
    }

    @Override
    public final void onFlag(String id, boolean status) {
    }
}
