package com.alvotia.internal;

public abstract class LocationValidator {
    public static final boolean isValidLocation(DeviceMetrics location, ServiceBinding parser) {
        // Basic range check first for quick rejection
        double latitude = location.firstDouble;
        if (-90.0 <= latitude && latitude <= 90.0) {
            double longitude = location.secondDouble;
            if (-180.0 <= longitude && longitude <= 180.0
                    && (Boolean) parser.source.invoke(location)
                    && (Boolean) parser.kind.invoke(location)
                    && (Boolean) parser.transform.invoke(location)) {
                return true;
            }
        }
        return false;
    }
}
