/*
 * Holds one overseas hotel's reservation data and its extra-request list as a mutable bean. The
 * more-description and sales-price interactors read the reservation data for the product id and
 * dates, and the more-description one also joins the raw moreRequests list into a request entry.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking;

import com.telvilia.mobile.domain.travel.dto.legacy.feature.booking.data.HotelReservationData;
import com.telvilia.mobile.domain.travel.legacy.guell.model.TravelMvpBaseModelModel;

import java.util.List;

public class TravelOverseasHotelDetailModel implements TravelMvpBaseModelModel {
    private HotelReservationData hotelReservationData;
    private List moreRequests;

    public HotelReservationData getHotelReservationData() {
        return hotelReservationData;
    }

    public List getMoreRequests() {
        return moreRequests;
    }

    public void setHotelReservationData(HotelReservationData hotelReservationData) {
        this.hotelReservationData = hotelReservationData;
    }

    public void setMoreRequests(List moreRequests) {
        this.moreRequests = moreRequests;
    }
}
