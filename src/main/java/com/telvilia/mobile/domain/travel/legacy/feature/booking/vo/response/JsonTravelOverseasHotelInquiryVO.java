/*
 * Holds a response whose payload is a TravelOverseasHotelInquiry, set through setRdata and read
 * back through getRdata.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.response;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity.TravelOverseasHotelInquiry;

public class JsonTravelOverseasHotelInquiryVO extends JsonResponse {

    private TravelOverseasHotelInquiry rData;

    /**
     * The declared return type is Object, so callers must cast the result to
     * TravelOverseasHotelInquiry.
     */
    @Override
    public Object getRdata() {
        return rData;
    }

    public void setRdata(TravelOverseasHotelInquiry rData) {
        this.rData = rData;
    }
}
