package com.alvotia.internal;

public final class GeocodeException extends SdkException {
    public GeocodeException(String str) {
        super("Geocode Exception: ".concat(str));
    }
}
