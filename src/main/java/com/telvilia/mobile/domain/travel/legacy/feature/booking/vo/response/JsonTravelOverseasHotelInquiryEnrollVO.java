/*
 * Holds a response whose payload is a plain string, stored by setRdata and returned as String by
 * the overridden getRdata.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.response;

import com.telvilia.mobile.common.network.json.JsonResponse;

public class JsonTravelOverseasHotelInquiryEnrollVO extends JsonResponse {

    private String  rData;

    public void setRdata(final String  rData) {
        this.rData = rData;
    }

    @Override
    public String getRdata() {
        return rData;
    }
}
