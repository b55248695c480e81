/*
 * Extends JsonResponse with a WrittenReviewListVO payload; setRData stores it and the typed
 * getRdata returns it, or null when nothing was set.
 */
package com.telvilia.mobile.domain.review.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonWrittenReviewListVO extends JsonResponse implements VO {
    private WrittenReviewListVO rData;

    public void setRData(WrittenReviewListVO writtenReviewListVO) {
        this.rData = writtenReviewListVO;
    }

    public WrittenReviewListVO getRdata() {
        return this.rData;
    }
}
