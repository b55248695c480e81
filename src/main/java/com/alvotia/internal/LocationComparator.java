package com.alvotia.internal;

import android.location.Location;

public final class LocationComparator implements Matcher2 {
    public final StateHolder state;

    public LocationComparator(StateHolder state) {
        super();
        this.state = state;
    }

    @Override
    public final boolean matches(Object a, Object b) {
        KeyPair2 prev = (KeyPair2) a;
        KeyPair2 next = (KeyPair2) b;
        if (prev == null || next == null) {
            return true;
        }
        DeviceMetrics left = prev.key;
        DeviceMetrics right = next.key;
        if (left.flag != right.flag) {
            return true;
        }
        float[] distance = new float[3];
        Location.distanceBetween(right.firstDouble, right.secondDouble, left.firstDouble, left.secondDouble, distance);
        // Changed once the two positions are more than 100 metres apart.
        return (distance[0] > 100.0F);
    }
}
