/*
 * Extends JsonResponse with a ReviewContentVO payload; setRData stores it and the typed getRdata
 * returns it, or null when it is unset.
 */
package com.telvilia.mobile.domain.review.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonReviewFindVO extends JsonResponse implements VO {
    private ReviewContentVO rData;

    public void setRData(ReviewContentVO reviewContentVO) {
        this.rData = reviewContentVO;
    }

    public ReviewContentVO getRdata() {
        return this.rData;
    }
}
