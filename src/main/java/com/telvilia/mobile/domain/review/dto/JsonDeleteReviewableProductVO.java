/*
 * Extends JsonResponse with a ReviewProductVO payload; setRData stores it and the typed getRdata
 * returns it, or null when nothing was set.
 */
package com.telvilia.mobile.domain.review.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonDeleteReviewableProductVO extends JsonResponse implements VO {
    private ReviewProductVO rData;

    public void setRData(ReviewProductVO reviewProductVO) {
        this.rData = reviewProductVO;
    }

    public ReviewProductVO getRdata() {
        return this.rData;
    }
}
