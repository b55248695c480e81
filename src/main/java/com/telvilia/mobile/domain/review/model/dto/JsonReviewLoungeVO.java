/*
 * Response wrapper holding a ReviewLoungeVO; getRdata returns it as Object, so callers cast it
 * back to ReviewLoungeVO.
 */
package com.telvilia.mobile.domain.review.model.dto;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

@SuppressWarnings("unused")
public class JsonReviewLoungeVO extends JsonResponse implements VO {
    private ReviewLoungeVO rData;

    public JsonReviewLoungeVO(){}

    @Override
    public Object getRdata() {
        return rData;
    }

    public void setrData(ReviewLoungeVO rData) {
        this.rData = rData;
    }
}
