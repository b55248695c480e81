/*
 * Carries the hotel reservation data that TravelOverseasHotelDetailFragmentPresenter copies into
 * its model; Builder.create returns an instance whose data stays null until setData is called.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking.source;

import com.telvilia.mobile.common.domainmodel.product.source.BaseIntentData;
import com.telvilia.mobile.domain.travel.dto.legacy.feature.booking.data.HotelReservationData;

public class TravelOverseasHotelDetailIntentData extends BaseIntentData {

    private HotelReservationData data;

    public HotelReservationData getData() {
        return data;
    }

    public void setData(HotelReservationData data) {
        this.data = data;
    }

    public static class Builder {
        public TravelOverseasHotelDetailIntentData create() {
            return new TravelOverseasHotelDetailIntentData();
        }
    }
}
