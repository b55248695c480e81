/*
 * Response wrapper carrying a ReviewProductVO; getRdata is typed to ReviewProductVO, so code
 * holding this class reads the payload without casting, and it is null until setRData runs.
 */
package com.telvilia.mobile.domain.review.model.dto;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.foundation.dto.VO;

@SuppressWarnings("unused")
public class JsonDeleteReviewableProductVO extends JsonResponse implements VO {
    private ReviewProductVO rData;

    public JsonDeleteReviewableProductVO(){}

    public void setRData(ReviewProductVO rData) {
        this.rData = rData;
    }

    @Override
    public ReviewProductVO getRdata() {
        return rData;
    }
}
