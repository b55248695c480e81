/*
 * Wraps a WriteInfoVO as the rData payload of a JsonResponse, stored by setRData and returned by
 * getRdata.
 */
package com.telvilia.mobile.domain.review.model.dto;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonWriteInfoVO extends JsonResponse implements VO {
    private WriteInfoVO rData;

    public void setRData(WriteInfoVO rdata) {
        this.rData = rdata;
    }

    @Override
    public WriteInfoVO getRdata() {
        return rData;
    }
}
