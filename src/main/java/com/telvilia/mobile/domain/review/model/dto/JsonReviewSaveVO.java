/*
 * Wraps the result of a review save, a ReviewSaveResultVO, as the rData payload of a JsonResponse,
 * stored by setRData and returned by getRdata.
 */
package com.telvilia.mobile.domain.review.model.dto;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonReviewSaveVO extends JsonResponse implements VO {
    private ReviewSaveResultVO rData;

    public void setRData(ReviewSaveResultVO rdata) {
        this.rData = rdata;
    }

    @Override
    public ReviewSaveResultVO getRdata() {
        return rData;
    }
}
