/*
 * Extends JsonResponse with a ReviewerReviewListVO payload; setRData stores it and the typed
 * getRdata returns it, or null when nothing was set.
 */
package com.telvilia.mobile.domain.review.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonReviewerReviewListVO extends JsonResponse implements VO {
    private ReviewerReviewListVO rData;

    public void setRData(ReviewerReviewListVO reviewerReviewListVO) {
        this.rData = reviewerReviewListVO;
    }

    public ReviewerReviewListVO getRdata() {
        return this.rData;
    }
}
