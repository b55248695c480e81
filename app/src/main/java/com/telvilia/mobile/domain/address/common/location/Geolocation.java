/*
 * Immutable value holding one location fix: latitude, longitude, an accuracy figure and a
 * timestamp. The constructor sets all four fields once, and the getters only read them. Two
 * instances are equal only when all four fields match, and hashCode mixes the same four fields, so
 * equal values hash alike.
 */
package com.telvilia.mobile.domain.address.common.location;

public final class Geolocation {
    private final double latitude;
    private final double longitude;
    private final float accuracy;
    private final long timestamp;

    public Geolocation(double latitude, double longitude, float accuracy, long timestamp) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.timestamp = timestamp;
    }

    public final float getAccuracy() {
        return this.accuracy;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Geolocation)) {
            return false;
        } else {
            Geolocation otherLocation = (Geolocation) other;
            // Double.compare is used rather than ==, so NaN equals NaN and 0.0 differs from -0.0;
            // this matches Double.hashCode and keeps the equals/hashCode contract.
            if (Double.compare(this.latitude, otherLocation.latitude) != 0) {
                return false;
            } else if (Double.compare(this.longitude, otherLocation.longitude) != 0) {
                return false;
            } else if (Float.compare(this.accuracy, otherLocation.accuracy) != 0) {
                return false;
            } else {
                return this.timestamp == otherLocation.timestamp;
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds the four fields in the same order as equals, using multiplier 31; a field added to
        // equals must be added here too.
        int result = Double.hashCode(this.latitude);
        result = result * 31 + Double.hashCode(this.longitude);
        result = result * 31 + Float.hashCode(this.accuracy);
        return result * 31 + Long.hashCode(this.timestamp);
    }

    @Override
    public String toString() {
        return "Geolocation(latitude=" + this.latitude + ", longitude=" + this.longitude + ", accuracy=" + this.accuracy + ", timestamp=" + this.timestamp + ')';
    }
}
