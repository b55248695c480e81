/*
 * Carries access information in three independent forms: a list of PlaceVO entries, a single
 * traffic string, and trafficNearbyPlaces as text attribute lists. Setters store each value as
 * given, with no merging between the three.
 */
package com.telvilia.mobile.domain.travel.tdp.vo;

import com.telvilia.mobile.common.dto.widget.TravelTextAttributeListVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class TrafficAndNearByPlaceVO implements VO, Serializable {
    private List<PlaceVO> nearbyPlaces;
    private String traffic;
    /**
     * The element type differs from nearbyPlaces, so the two lists cannot be swapped for each
     * other.
     */
    private List<TravelTextAttributeListVO> trafficNearbyPlaces;

    public List<PlaceVO> getNearbyPlaces() {
        return nearbyPlaces;
    }

    public String getTraffic() {
        return traffic;
    }

    public List<TravelTextAttributeListVO> getTrafficNearbyPlaces() {
        return trafficNearbyPlaces;
    }

    public void setNearbyPlaces(List<PlaceVO> nearbyPlaces) {
        this.nearbyPlaces = nearbyPlaces;
    }

    public void setTraffic(String traffic) {
        this.traffic = traffic;
    }

    public void setTrafficNearbyPlaces(
        List<TravelTextAttributeListVO> trafficNearbyPlaces) {
        this.trafficNearbyPlaces = trafficNearbyPlaces;
    }
}
