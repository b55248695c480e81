/*
 * Response wrapper holding a BestReviewVO payload; getRdata returns it as Object, so callers cast
 * it back before use.
 */
package com.telvilia.mobile.domain.review.model.dto;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

@SuppressWarnings("unused")
public class JsonBestReviewVO extends JsonResponse implements VO {
    private BestReviewVO rData;

    public JsonBestReviewVO(){}

    @Override
    public Object getRdata() {
        return rData;
    }

    public void setrData(BestReviewVO rData) {
        this.rData = rData;
    }
}
