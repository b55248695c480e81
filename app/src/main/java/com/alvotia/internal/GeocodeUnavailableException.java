package com.alvotia.internal;

public final class GeocodeUnavailableException extends SdkException {
    public GeocodeUnavailableException() {
        super("Geocode Exception: Geocoder is not available on the device");
    }
}
