/*
 * Extends JsonResponse with a ReviewableProductListVO payload; setRData stores it and the typed
 * getRdata returns it, or null when nothing was set.
 */
package com.telvilia.mobile.domain.review.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonReviewableProductVO extends JsonResponse implements VO {
    private ReviewableProductListVO rData;

    public void setRData(ReviewableProductListVO reviewableProductListVO) {
        this.rData = reviewableProductListVO;
    }

    public ReviewableProductListVO getRdata() {
        return this.rData;
    }
}
