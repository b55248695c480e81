/*
 * Holds one hotel description entity behind the shared base model interface; the field stays null
 * until the setter runs, and the getter returns the exact reference last stored.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking;

import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity.TravelOverseasHotelDescription;
import com.telvilia.mobile.domain.travel.legacy.guell.model.TravelMvpBaseModelModel;

public class TravelOverseasHotelDetailDescriptionModel implements TravelMvpBaseModelModel {
    private TravelOverseasHotelDescription description;

    public TravelOverseasHotelDescription getDescription() {
        return description;
    }

    public void setDescription(TravelOverseasHotelDescription description) {
        this.description = description;
    }
}
