/*
 * Wraps a single WrittenReviewVO as the rData payload of a JsonResponse, stored by setRData and
 * returned unchanged by getRdata.
 */
package com.telvilia.mobile.domain.review.model.dto;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonWrittenReviewVO extends JsonResponse implements VO {
    private WrittenReviewVO rData;

    public void setRData(WrittenReviewVO rdata) {
        this.rData = rdata;
    }

    @Override
    public WrittenReviewVO getRdata() {
        return rData;
    }
}
