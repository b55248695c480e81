/*
 * Extends JsonResponse with a ReviewLoungeVO payload; getRdata returns it as Object, so reading it
 * requires a cast.
 */
package com.telvilia.mobile.domain.review.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonReviewLoungeVO extends JsonResponse implements VO {
    private ReviewLoungeVO rData;

    public Object getRdata() {
        return this.rData;
    }

    public void setrData(ReviewLoungeVO reviewLoungeVO) {
        this.rData = reviewLoungeVO;
    }
}
