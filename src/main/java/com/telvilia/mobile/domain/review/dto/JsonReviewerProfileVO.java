/*
 * Extends JsonResponse with a ReviewerProfileVO payload; setRData stores it and the typed getRdata
 * returns it, or null when unset.
 */
package com.telvilia.mobile.domain.review.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonReviewerProfileVO extends JsonResponse implements VO {
    private ReviewerProfileVO rData;

    public void setRData(ReviewerProfileVO reviewerProfileVO) {
        this.rData = reviewerProfileVO;
    }

    public ReviewerProfileVO getRdata() {
        return this.rData;
    }
}
