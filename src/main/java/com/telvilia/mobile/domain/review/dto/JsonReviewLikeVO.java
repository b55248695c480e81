/*
 * Extends JsonResponse with a ReviewHelpfulVO payload; setRData stores it and the typed getRdata
 * returns it, or null when no payload was set.
 */
package com.telvilia.mobile.domain.review.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewHelpfulVO;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonReviewLikeVO extends JsonResponse implements VO {
    private ReviewHelpfulVO rData;

    public void setRData(ReviewHelpfulVO reviewHelpfulVO) {
        this.rData = reviewHelpfulVO;
    }

    public ReviewHelpfulVO getRdata() {
        return this.rData;
    }
}
