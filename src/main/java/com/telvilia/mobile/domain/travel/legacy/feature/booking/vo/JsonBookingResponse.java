/*
 * Typed booking response whose getRdata override returns the payload of type T.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.vo;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;

public class JsonBookingResponse<T> extends JsonResponse {

    /**
     * Stays null until setrData is called.
     */
    private T rData;

    @Override
    public T getRdata() {
        return rData;
    }

    public void setrData(T rData) {
        this.rData = rData;
    }
}
