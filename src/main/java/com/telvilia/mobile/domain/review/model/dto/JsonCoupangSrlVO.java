/*
 * Response wrapper holding one payload object, set through setRData and returned as Object by
 * getRdata, so callers must cast it back.
 */
package com.telvilia.mobile.domain.review.model.dto;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

@SuppressWarnings("unused")
public class JsonCoupangSrlVO extends JsonResponse implements VO {
    private CoupangSrlVO rData;

    public JsonCoupangSrlVO(){}

    @Override
    public Object getRdata() {
        return rData;
    }

    public void setRData(CoupangSrlVO rData) {
        this.rData = rData;
    }
}
