/*
 * Serializable value for one map marker: a name, tooltip text, a distance label, coordinates and a
 * flag for whether it is the target. Equality and hashing use only the name, latitude and
 * longitude, so list lookups such as indexOf still match a marker whose distance, tooltip or
 * target flag differ.
 */
package com.telvilia.mobile.domain.travel.map.source;

import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;

import java.io.Serializable;
import java.util.List;

public class MapMarkerData implements Serializable {
    protected String name;
    protected List<TravelTextAttributeVO> tooltipDescription;
    protected String distance;
    protected double latitude;
    protected double longitude;
    protected boolean isTarget;

    public MapMarkerData(final String name, final List<TravelTextAttributeVO> tooltipDescription, final String distance, final double latitude, final double longitude, final boolean isTarget) {
        this.name = name;
        this.tooltipDescription = tooltipDescription;
        this.distance = distance;
        this.latitude = latitude;
        this.longitude = longitude;
        this.isTarget = isTarget;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MapMarkerData)) {
            return false;
        }

        MapMarkerData that = (MapMarkerData) o;

        // Double.compare treats two NaN values as equal and 0.0 and -0.0 as different, which
        // matches the doubleToLongBits values used in hashCode.
        if (Double.compare(that.latitude, latitude) != 0) {
            return false;
        }
        if (Double.compare(that.longitude, longitude) != 0) {
            return false;
        }
        return name != null ? name.equals(that.name) : that.name == null;
    }

    public String getDistance() {
        return distance;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public List<TravelTextAttributeVO> getTooltipDescription() {
        return tooltipDescription;
    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        result = name != null ? name.hashCode() : 0;
        temp = Double.doubleToLongBits(latitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(longitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    public boolean isTarget() {
        return isTarget;
    }

    /**
     * Changing the flag leaves equals and hashCode unchanged, so the marker can still be found in
     * hashed or indexed collections.
     */
    public void setTarget(boolean target) {
        isTarget = target;
    }
}
