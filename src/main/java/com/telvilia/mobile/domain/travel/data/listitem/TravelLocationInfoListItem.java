/*
 * Holds the data for a location section of a list: a title, an address, transit and traffic text,
 * nearby places, a coordinate pair and a margin. Every value is set and read directly, with no
 * conversion or validation. The text fields are lists of styled text pieces rather than plain
 * strings, so a blank value can arrive either as null or as an empty list.
 */
package com.telvilia.mobile.domain.travel.data.listitem;

import com.telvilia.mobile.common.dto.widget.MarginVO;
import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.domain.travel.tdp.vo.PlaceVO;

import java.util.List;

/**
 * 기타사항 : 지도 정보 리스트 아이템 VO
 */

@SuppressWarnings("unused")
public class TravelLocationInfoListItem implements TravelListItemWrapper {
    private List<TravelTextAttributeVO> address;
    /**
     * Coordinates are raw doubles with no range check; if their setters are never called, both
     * report 0.0, and a caller cannot tell that apart from a real point at 0.0, 0.0.
     */
    private double latitude;
    private double longitude;
    private MarginVO margin;
    /**
     * Null until set, which is distinct from an empty list.
     */
    private List<PlaceVO> nearbyPlaces;
    private List<TravelTextAttributeVO> publicTransportInfo;
    private List<TravelTextAttributeVO> title;
    private List<TravelTextAttributeVO> trafficInfo;

    public List<TravelTextAttributeVO> getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public MarginVO getMargin() {
        return margin;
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

    public void setAddress(List<TravelTextAttributeVO> address) {
        this.address = address;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMargin(MarginVO margin) {
        this.margin = margin;
    }

    public void setNearbyPlaces(List<PlaceVO> nearbyPlaces) {
        this.nearbyPlaces = nearbyPlaces;
    }

    public void setPublicTransportInfo(List<TravelTextAttributeVO> publicTransportInfo) {
        this.publicTransportInfo = publicTransportInfo;
    }

    public void setTitle(List<TravelTextAttributeVO> title) {
        this.title = title;
    }

    public void setTrafficInfo(List<TravelTextAttributeVO> trafficInfo) {
        this.trafficInfo = trafficInfo;
    }

}
