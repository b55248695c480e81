/*
 * Abstract JSON response base that holds a typed payload of type T, read through getRdata and
 * stored by setrData.
 */
package com.telvilia.mobile.domain.travel.dto.legacy.vo;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;

public abstract class JsonTravelResponse<T> extends JsonResponse {

    private T rData;

    @Override
    public T getRdata() {
        return rData;
    }

    /**
     * data setter
     */
    public void setrData(T rData) {
        this.rData = rData;
    }
}
