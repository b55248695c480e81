/*
 * Extends JsonResponse with a ReviewSaveResultVO payload; setRData stores it and the typed
 * getRdata returns it, or null when unset.
 */
package com.telvilia.mobile.domain.review.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonReviewSaveVO extends JsonResponse implements VO {
    private ReviewSaveResultVO rData;

    public void setRData(ReviewSaveResultVO reviewSaveResultVO) {
        this.rData = reviewSaveResultVO;
    }

    public ReviewSaveResultVO getRdata() {
        return this.rData;
    }
}
