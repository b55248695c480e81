/*
 * Extends JsonResponse with a ReviewVideoListVO payload; setRData stores it and the typed getRdata
 * returns it, or null when unset.
 */
package com.telvilia.mobile.domain.review.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonReviewVideoListVO extends JsonResponse implements VO {
    private ReviewVideoListVO rData;

    public void setRData(ReviewVideoListVO reviewVideoListVO) {
        this.rData = reviewVideoListVO;
    }

    public ReviewVideoListVO getRdata() {
        return this.rData;
    }
}
