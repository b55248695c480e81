/*
 * Holds a response with a TravelOverseasHotelRoomCancelableList payload, returned as Object by
 * getRdata; this class itself never assigns the field.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.response;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity.TravelOverseasHotelRoomCancelableList;

public class JsonTravelOverseasHotelRoomCancelableListVO extends JsonResponse {

    private TravelOverseasHotelRoomCancelableList rData;

    @Override
    public Object getRdata() {
        return rData;
    }
}
