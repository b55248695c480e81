/*
 * Wraps a WrittenReviewListVO as the rData payload of a JsonResponse; setRData stores it and
 * getRdata returns that same object.
 */
package com.telvilia.mobile.domain.review.model.dto;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonWrittenReviewListVO extends JsonResponse implements VO {
    private WrittenReviewListVO rData;

    public void setRData(WrittenReviewListVO rdata) {
        this.rData = rdata;
    }

    @Override
    public WrittenReviewListVO getRdata() {
        return rData;
    }
}
