/*
 * Extends JsonResponse with a WrittenReviewVO payload; setRData stores it and the typed getRdata
 * returns it, or null when unset.
 */
package com.telvilia.mobile.domain.review.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonWrittenReviewVO extends JsonResponse implements VO {
    private WrittenReviewVO rData;

    public void setRData(WrittenReviewVO writtenReviewVO) {
        this.rData = writtenReviewVO;
    }

    public WrittenReviewVO getRdata() {
        return this.rData;
    }
}
