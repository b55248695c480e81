/*
 * Wraps a ReviewableProductListVO as the rData payload of a JsonResponse; setRData stores it and
 * getRdata returns that reference unchanged.
 */
package com.telvilia.mobile.domain.review.model.dto;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonReviewableProductVO extends JsonResponse implements VO {
    private ReviewableProductListVO rData;

    public void setRData(ReviewableProductListVO rdata) {
        this.rData = rdata;
    }

    @Override
    public ReviewableProductListVO getRdata() {
        return rData;
    }
}
