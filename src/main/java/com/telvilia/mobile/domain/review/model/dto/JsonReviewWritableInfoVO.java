/*
 * Wraps a ReviewWritableInfoVO as the rData payload of a JsonResponse, set through setRData and
 * returned as the same reference by getRdata.
 */
package com.telvilia.mobile.domain.review.model.dto;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonReviewWritableInfoVO extends JsonResponse implements VO {
    private ReviewWritableInfoVO rData;

    public void setRData(ReviewWritableInfoVO rdata) {
        this.rData = rdata;
    }

    @Override
    public ReviewWritableInfoVO getRdata() {
        return rData;
    }
}
