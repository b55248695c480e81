/*
 * Carries settings for an air-ticket travel section: a home URL, a reservation-list URL, two
 * bridge strings whose names mention a redirect parameter key, and a list of redirect hosts. It is
 * a plain mutable bean with no checks; every field starts null and changes only through its
 * setter.
 */
package com.telvilia.mobile.common.dto.product;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class TravelAirTicketSectionInfoVO implements Serializable, VO {
    private String bridgePathWithRedirectParamKey;
    private String bridgeUrlWithRedirectParamKey;
    private String homeUrl;
    /**
     * Stored and returned as the same list instance, so callers share it with this object. Java
     * serialization of this object also needs that list's implementation to be serializable.
     */
    private List<String> redirectHostList;
    private String reservationListUrl;

    public String getBridgePathWithRedirectParamKey() {
        return bridgePathWithRedirectParamKey;
    }

    public String getBridgeUrlWithRedirectParamKey() {
        return bridgeUrlWithRedirectParamKey;
    }

    public String getHomeUrl() {
        return homeUrl;
    }

    public List<String> getRedirectHostList() {
        return redirectHostList;
    }

    public String getReservationListUrl() {
        return reservationListUrl;
    }

    public void setBridgePathWithRedirectParamKey(String bridgePathWithRedirectParamKey) {
        this.bridgePathWithRedirectParamKey = bridgePathWithRedirectParamKey;
    }

    public void setBridgeUrlWithRedirectParamKey(String bridgeUrlWithRedirectParamKey) {
        this.bridgeUrlWithRedirectParamKey = bridgeUrlWithRedirectParamKey;
    }

    public void setHomeUrl(String homeUrl) {
        this.homeUrl = homeUrl;
    }

    public void setRedirectHostList(List<String> redirectHostList) {
        this.redirectHostList = redirectHostList;
    }

    public void setReservationListUrl(String reservationListUrl) {
        this.reservationListUrl = reservationListUrl;
    }
}
