/*
 * Wraps a ReviewSurveySummaryVO as the rData payload of a JsonResponse; setRData stores it and
 * getRdata returns the same reference, null until a value has been set.
 */
package com.telvilia.mobile.domain.review.model.dto;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveySummaryVO;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonReviewSurveyTotalSummaryVO extends JsonResponse implements VO {
    private ReviewSurveySummaryVO rData;

    public void setRData(ReviewSurveySummaryVO rdata) {
        this.rData = rdata;
    }

    @Override
    public ReviewSurveySummaryVO getRdata() {
        return rData;
    }
}
