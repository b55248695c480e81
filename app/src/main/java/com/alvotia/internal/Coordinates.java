/*
 * Immutable latitude/longitude pair with value equality, so two instances holding the same
 * coordinates compare equal and hash alike in sets and maps.
 */
package com.alvotia.internal;

public final class Coordinates {
    public final double latitude;
    public final double longitude;

    // -----------------------------------------------------------------------
    // Constructor.
    // -----------------------------------------------------------------------
    public Coordinates(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    // -----------------------------------------------------------------------
    // Public methods.
    // -----------------------------------------------------------------------
    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof Coordinates)) return false;
        Coordinates other = (Coordinates) object;
        // Double.compare is used instead of == so NaN equals NaN and 0.0 differs from -0.0, which
        // matches Double.hashCode and keeps equal objects on equal hashes.
        if (Double.compare(this.latitude, other.latitude) != 0) return false;
        return Double.compare(this.longitude, other.longitude) == 0;
    }

    @Override
    public final int hashCode() {
        int result = Double.hashCode(this.latitude);
        // Mixes the hashes as latitude hash times 31 plus longitude hash, so swapping the two
        // values usually changes the result.
        result = 31 * result + Double.hashCode(this.longitude);
        return result;
    }
}
