/*
 * Wraps a ReviewRatingSummaryTotalVO as the rData payload of a JsonResponse; setRData stores it
 * and getRdata returns the same reference, typed more narrowly than the Object-returning accessor
 * it overrides.
 */
package com.telvilia.mobile.domain.review.model.dto;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewRatingSummaryTotalVO;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonReviewRatingTotalSummaryVO extends JsonResponse implements VO {
    private ReviewRatingSummaryTotalVO rData;

    public void setRData(ReviewRatingSummaryTotalVO rdata) {
        this.rData = rdata;
    }

    @Override
    public ReviewRatingSummaryTotalVO getRdata() {
        return rData;
    }
}
