package com.alvotia.internal;

import android.location.Location;

import kotlin.Pair;

public final class LocationMapper implements Mapper2 {
    public final LocationPermissionChecker provider;

    public LocationMapper(LocationPermissionChecker provider) {
        this.provider = provider;
    }

    @Override
    public final Object map(Object mapper) {
        return toSample((Pair) mapper);
    }

    public final DeviceMetrics toSample(Pair mapSample) {
        Location location = (Location) mapSample.component1();
        NameCodePair pair = (NameCodePair) mapSample.component2();
        DeviceInfo deviceInfo = DeviceInfo.INSTANCE;
        return new DeviceMetrics(
                location.getLatitude(),
                location.getLongitude(),
                location.getAccuracy(),
                location.getTime(),
                DeviceInfo.isApiLevelInRange(deviceInfo, 31, 0, 2) ? location.isMock() : location.isFromMockProvider(),
                location.hasAltitude() ? Double.valueOf(location.getAltitude()) : null,
                location.hasBearing() ? Float.valueOf(location.getBearing()) : null,
                location.hasSpeed() ? Float.valueOf(location.getSpeed()) : null,
                (DeviceInfo.isApiLevelInRange(deviceInfo, 26, 0, 2) && location.hasVerticalAccuracy()) ?
                        Float.valueOf(location.getVerticalAccuracyMeters()) :
                        null,
                (DeviceInfo.isApiLevelInRange(deviceInfo, 26, 0, 2) && location.hasBearingAccuracy()) ?
                        Float.valueOf(location.getBearingAccuracyDegrees()) :
                        null,
                (DeviceInfo.isApiLevelInRange(deviceInfo, 26, 0, 2) && location.hasSpeedAccuracy()) ?
                        Float.valueOf(location.getSpeedAccuracyMetersPerSecond()) :
                        null,
                location.getProvider(),
                provider.hasFineLocationAccess(),
                pair != null ? pair.name : null,
                pair != null ? pair.code : null);
    }
}
