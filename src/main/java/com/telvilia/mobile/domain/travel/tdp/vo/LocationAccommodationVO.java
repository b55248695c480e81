/*
 * Serializable location data for an accommodation: coordinates, an address and a local-language
 * address, an optional full address, and a landmark distance. Setters return this, so a value can
 * be built in one chained expression, e.g. new
 * LocationAccommodationVO().setLatitude(37.5).setLongitude(127.0).setAddress(a).
 */
package com.telvilia.mobile.domain.travel.tdp.vo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

/**
 * 숙소 상품의 위치 정보 VO
 */
public class LocationAccommodationVO implements VO, Serializable {
    /**
     * Primitive doubles default to 0.0, so an unset position reads as 0,0 rather than null.
     */
    private double latitude;
    private double longitude;
    private String address;
    private String localLanguageAddress;
    /**
     * The only nullable-annotated field; its setter is marked non-null because it returns this,
     * not the address.
     */
    @Nullable
    private String fullAddress;
    /**
     * The distance is kept as text, not as a number.
     */
    private String landmarkDistance;

    public String getAddress() {
        return address;
    }

    @Nullable
    public String getFullAddress() {
        return fullAddress;
    }

    public String getLandmarkDistance() {
        return landmarkDistance;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getLocalLanguageAddress() {
        return localLanguageAddress;
    }

    public double getLongitude() {
        return longitude;
    }

    public LocationAccommodationVO setAddress(String address) {
        this.address = address;
        return this;
    }

    @NonNull
    public LocationAccommodationVO setFullAddress(@Nullable String fullAddress) {
        this.fullAddress = fullAddress;
        return this;
    }

    public LocationAccommodationVO setLandmarkDistance(String landmarkDistance) {
        this.landmarkDistance = landmarkDistance;
        return this;
    }

    public LocationAccommodationVO setLatitude(double latitude) {
        this.latitude = latitude;
        return this;
    }

    public LocationAccommodationVO setLocalLanguageAddress(String localLanguageAddress) {
        this.localLanguageAddress = localLanguageAddress;
        return this;
    }

    public LocationAccommodationVO setLongitude(double longitude) {
        this.longitude = longitude;
        return this;
    }
}
