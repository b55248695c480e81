/*
 * Serializable location section for a product page: coordinates plus styled text lists for the
 * title, address, traffic info and public transport info, and a list of nearby places. Each setter
 * returns this, so calls can be chained, e.g. new LocationVO().setLatitude(37.5).setTitle(t).
 * Lists are kept by reference and never copied.
 */
package com.telvilia.mobile.domain.travel.tdp.vo;

import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class LocationVO implements VO, Serializable {
    /**
     * Unset coordinates read as 0.0, because the fields are primitives.
     */
    private double latitude;
    private double longitude;
    /**
     * Traffic info and public transport info are separate lists, each with its own getter.
     */
    private List<TravelTextAttributeVO> trafficInfo;
    private List<TravelTextAttributeVO> title;
    private List<TravelTextAttributeVO> address;
    private List<TravelTextAttributeVO> publicTransportInfo; // 오시는길
    private List<PlaceVO> nearbyPlaces; // 주요시설

    public List<TravelTextAttributeVO> getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public List<PlaceVO> getNearbyPlaces() {
        return nearbyPlaces;
    }

    public List<TravelTextAttributeVO> getPublicTransportInfo() {
        return publicTransportInfo;
    }

    public List<TravelTextAttributeVO> getTitle() {
        return title;
    }

    public List<TravelTextAttributeVO> getTrafficInfo() {
        return trafficInfo;
    }

    /**
     * The list is stored as given, so later changes to the caller's list show through getAddress.
     */
    public LocationVO setAddress(List<TravelTextAttributeVO> address) {
        this.address = address;
        return this;
    }

    public LocationVO setLatitude(double latitude) {
        this.latitude = latitude;
        return this;
    }

    public LocationVO setLongitude(double longitude) {
        this.longitude = longitude;
        return this;
    }

    public LocationVO setNearbyPlaces(List<PlaceVO> nearbyPlaces) {
        this.nearbyPlaces = nearbyPlaces;
        return this;
    }

    public LocationVO setPublicTransportInfo(List<TravelTextAttributeVO> publicTransportInfo) {
        this.publicTransportInfo = publicTransportInfo;
        return this;
    }

    public LocationVO setTitle(List<TravelTextAttributeVO> title) {
        this.title = title;
        return this;
    }

    public LocationVO setTrafficInfo(List<TravelTextAttributeVO> trafficInfo) {
        this.trafficInfo = trafficInfo;
        return this;
    }
}
