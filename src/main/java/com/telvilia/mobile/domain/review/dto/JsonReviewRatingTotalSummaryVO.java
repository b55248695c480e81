/*
 * Extends JsonResponse with a ReviewRatingSummaryTotalVO payload; setRData stores it and the typed
 * getRdata returns that same instance, or null if setRData never ran.
 */
package com.telvilia.mobile.domain.review.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewRatingSummaryTotalVO;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonReviewRatingTotalSummaryVO extends JsonResponse implements VO {
    private ReviewRatingSummaryTotalVO rData;

    public void setRData(ReviewRatingSummaryTotalVO reviewRatingSummaryTotalVO) {
        this.rData = reviewRatingSummaryTotalVO;
    }

    public ReviewRatingSummaryTotalVO getRdata() {
        return this.rData;
    }
}
