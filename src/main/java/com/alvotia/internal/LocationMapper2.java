package com.alvotia.internal;

import com.alvotia.EventLocation;

public final class LocationMapper2 implements Mapper2 {
    @Override
    public final Object map(Object source) {
        EventLocation locObj = (EventLocation) source;
        if (locObj == null) {
            return null;
        }
        return new LocationInfo(locObj.getLatitude(), locObj.getLongitude(), locObj.getTimestamp());
    }
}
