/*
 * Extends JsonResponse with a ReviewWritableVO payload; getRdata returns it as Object, so reading
 * its fields needs a cast.
 */
package com.telvilia.mobile.domain.review.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonReviewWritableVO extends JsonResponse implements VO {
    private ReviewWritableVO rData;

    public Object getRdata() {
        return this.rData;
    }

    public void setrData(ReviewWritableVO reviewWritableVO) {
        this.rData = reviewWritableVO;
    }
}
