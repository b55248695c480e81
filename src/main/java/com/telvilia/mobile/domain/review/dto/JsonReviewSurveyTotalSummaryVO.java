/*
 * Extends JsonResponse with a ReviewSurveySummaryVO payload; setRData stores it and the typed
 * getRdata returns that same instance, or null if nothing was set.
 */
package com.telvilia.mobile.domain.review.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveySummaryVO;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonReviewSurveyTotalSummaryVO extends JsonResponse implements VO {
    private ReviewSurveySummaryVO rData;

    public void setRData(ReviewSurveySummaryVO reviewSurveySummaryVO) {
        this.rData = reviewSurveySummaryVO;
    }

    public ReviewSurveySummaryVO getRdata() {
        return this.rData;
    }
}
