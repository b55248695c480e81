/*
 * Carries the inputs of a hotel inquiry as a base model: a free-text memo, a guest name and a list
 * of reservation ids. Each field starts null and changes only through its setter. The list
 * reference is stored as given, so later changes the caller makes to that list show through the
 * getter.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking;

import com.telvilia.mobile.domain.travel.legacy.guell.model.TravelMvpBaseModelModel;

import java.util.List;

public class TravelOverseasHotelInquiryModel implements TravelMvpBaseModelModel {
    private String memo;
    private String guestName;
    private List<Long> reservationIds;

    public String getMemo() {
        return memo;
    }

    public String getGuestName() {
        return guestName;
    }

    public List<Long> getReservationIds() {
        return reservationIds;
    }

    public void setMemo(final String memo) {
        this.memo = memo;
    }

    public void setGuestName(final String guestName) {
        this.guestName = guestName;
    }

    public void setReservationIds(final List<Long> reservationIds) {
        this.reservationIds = reservationIds;
    }
}
