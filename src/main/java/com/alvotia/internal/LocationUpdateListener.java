package com.alvotia.internal;

import android.location.Location;
import android.location.LocationListener;

import java.util.Iterator;

import kotlin.TuplesKt;

public final class LocationUpdateListener implements LocationListener {
    public final LocationManagerWrapper tracker;

    public LocationUpdateListener(LocationManagerWrapper locationTracker) {
        this.tracker = locationTracker;
    }

    public static final void notifyLocation(LocationManagerWrapper locationTracker, Location location) {
        DeviceMetrics deviceMetricsMap = locationTracker.resultMapper.map(
                TuplesKt.to(location, locationTracker.locationParser.parse(location)));
        Iterator it = locationTracker.listeners.iterator();
        while (it.hasNext()) {
            ((CallbackSink) it.next()).onResult(deviceMetricsMap);
        }
    }

    public static final void notifyProviderEnabled(LocationManagerWrapper locationTracker, String str) {
        Iterator it = locationTracker.listeners.iterator();
        while (it.hasNext()) {
            ((CallbackSink) it.next()).onFlag(str, true);
        }
    }

    public static final void notifyProviderDisabled(LocationManagerWrapper locationTracker, String str) {
        Iterator it = locationTracker.listeners.iterator();
        while (it.hasNext()) {
            ((CallbackSink) it.next()).onFlag(str, false);
        }
    }

    @Override
    public final void onLocationChanged(Location location) {
        LocationManagerWrapper tracker = this.tracker;
        ConditionalRunner.runIfAllowed(tracker, () -> notifyLocation(tracker, location));
    }

    @Override
    public final void onProviderDisabled(String provider) {
        LocationManagerWrapper tracker = this.tracker;
        ConditionalRunner.runIfAllowed(tracker, () -> notifyProviderDisabled(tracker, provider));
    }

    @Override
    public final void onProviderEnabled(String provider) {
        LocationManagerWrapper tracker = this.tracker;
        ConditionalRunner.runIfAllowed(tracker, () -> notifyProviderEnabled(tracker, provider));
    }
}
