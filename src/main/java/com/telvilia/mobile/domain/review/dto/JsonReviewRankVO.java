/*
 * Extends JsonResponse with a TopReviewerVO payload; setrData stores it and the typed getRdata
 * returns it unchanged.
 */
package com.telvilia.mobile.domain.review.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonReviewRankVO extends JsonResponse implements VO {
    private TopReviewerVO rData;

    public void setrData(TopReviewerVO topReviewerVO) {
        this.rData = topReviewerVO;
    }

    public TopReviewerVO getRdata() {
        return this.rData;
    }
}
