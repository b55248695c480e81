/*
 * JSON response wrapper whose payload, returned by getRdata, is a ReviewEvaluationTemplateBodyVO
 * holding the review template data.
 */
package com.telvilia.mobile.domain.review.model.dto;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

/**
 * 리뷰 레이팅
 */
public class JsonReviewRatingTemplateVO extends JsonResponse implements VO {
    private ReviewEvaluationTemplateBodyVO rData;

    @Override
    public ReviewEvaluationTemplateBodyVO getRdata() {
        return rData;
    }

    public void setRData(final ReviewEvaluationTemplateBodyVO rData) {
        this.rData = rData;
    }
}
