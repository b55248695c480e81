/*
 * Extends JsonResponse with a BestReviewVO payload; getRdata returns it as Object, so reading its
 * fields requires a cast.
 */
package com.telvilia.mobile.domain.review.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonBestReviewVO extends JsonResponse implements VO {
    private BestReviewVO rData;

    public Object getRdata() {
        return this.rData;
    }

    public void setrData(BestReviewVO bestReviewVO) {
        this.rData = bestReviewVO;
    }
}
