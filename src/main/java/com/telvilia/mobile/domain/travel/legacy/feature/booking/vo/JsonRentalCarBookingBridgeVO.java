/*
 * Response wrapper carrying a rental-car bridge DTO; the typed setter stores it and getRdata
 * overrides the base accessor, returning it as Object.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.vo;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity.TravelRentalCarBridgeDTO;

public class JsonRentalCarBookingBridgeVO extends JsonResponse {
    private TravelRentalCarBridgeDTO rData;

    @Override
    public Object getRdata() {
        return rData;
    }

    public void setRdata(TravelRentalCarBridgeDTO rData) {
        this.rData = rData;
    }
}
