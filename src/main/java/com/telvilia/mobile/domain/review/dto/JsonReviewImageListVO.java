/*
 * Extends JsonResponse with a ReviewImageListVO payload; getRdata returns it as Object, so a cast
 * is needed to read it.
 */
package com.telvilia.mobile.domain.review.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonReviewImageListVO extends JsonResponse implements VO {
    private ReviewImageListVO rData;

    public Object getRdata() {
        return this.rData;
    }

    public void setrData(ReviewImageListVO reviewImageListVO) {
        this.rData = reviewImageListVO;
    }
}
