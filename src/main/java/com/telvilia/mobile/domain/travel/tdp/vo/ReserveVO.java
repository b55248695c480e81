/*
 * Bundles a checkout URL and optional landing parameters with the ReservationVO details. The
 * nested ReservationVO is held by reference, so changes made through getReservationDetails() show
 * up in this object too.
 */
package com.telvilia.mobile.domain.travel.tdp.vo;

import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.Map;

public class ReserveVO implements VO, Serializable {
    /**
     * May be null. When present, every map value must itself be serializable for Java
     * serialization of this object to succeed, since Object allows any type.
     */
    @Nullable
    private Map<String, Object> checkoutLandingParameter;
    private String checkoutUrl;
    private ReservationVO reservationDetails;

    @Nullable
    public Map<String, Object> getCheckoutLandingParameter() {
        return checkoutLandingParameter;
    }

    public String getCheckoutUrl() {
        return checkoutUrl;
    }

    public ReservationVO getReservationDetails() {
        return reservationDetails;
    }

    public void setCheckoutLandingParameter(@Nullable Map<String, Object> checkoutLandingParameter) {
        this.checkoutLandingParameter = checkoutLandingParameter;
    }

    public void setCheckoutUrl(String checkoutUrl) {
        this.checkoutUrl = checkoutUrl;
    }

    public void setReservationDetails(ReservationVO reservationDetails) {
        this.reservationDetails = reservationDetails;
    }
}
