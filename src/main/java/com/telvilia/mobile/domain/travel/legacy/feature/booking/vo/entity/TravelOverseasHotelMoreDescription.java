/*
 * Wraps a list of TravelBookingPair. from() returns null both for a null item and for an item
 * whose list was never set, so callers cannot tell these apart.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity;

import com.telvilia.mobile.foundation.dto.DTO;

import java.util.List;

public class TravelOverseasHotelMoreDescription implements DTO {
    private List<TravelBookingPair> pairs;

    public static List<TravelBookingPair> from(TravelOverseasHotelMoreDescription item) {
        if (item == null) {
            return null;
        }

        return item.getPairs();
    }

    public List<TravelBookingPair> getPairs() {
        return pairs;
    }

    public void setPairs(List<TravelBookingPair> pairs) {
        this.pairs = pairs;
    }
}
