/*
 * Extends JsonResponse with a ReviewWritableInfoVO payload; setRData stores it and the typed
 * getRdata returns it, or null when nothing was set.
 */
package com.telvilia.mobile.domain.review.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonReviewWritableInfoVO extends JsonResponse implements VO {
    private ReviewWritableInfoVO rData;

    public void setRData(ReviewWritableInfoVO reviewWritableInfoVO) {
        this.rData = reviewWritableInfoVO;
    }

    public ReviewWritableInfoVO getRdata() {
        return this.rData;
    }
}
