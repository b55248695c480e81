/*
 * Carries a ReviewWritableVO as rData, set via setrData; getRdata is declared as Object, so
 * callers cast its result to ReviewWritableVO.
 */
package com.telvilia.mobile.domain.review.model.dto;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonReviewWritableVO extends JsonResponse implements VO {
    private ReviewWritableVO rData;

    @Override
    public Object getRdata() {
        return rData;
    }

    public void setrData(ReviewWritableVO rData) {
        this.rData = rData;
    }
}
