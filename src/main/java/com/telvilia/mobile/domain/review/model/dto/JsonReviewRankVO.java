/*
 * Response wrapper whose payload is a TopReviewerVO; getRdata is typed to it, so callers need no
 * cast.
 */
package com.telvilia.mobile.domain.review.model.dto;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

@SuppressWarnings("unused")
public class JsonReviewRankVO extends JsonResponse implements VO {
    private TopReviewerVO rData;

    public JsonReviewRankVO(){}

    public void setrData(TopReviewerVO rData) {
        this.rData = rData;
    }

    @Override
    public TopReviewerVO getRdata() {
        return rData;
    }
}
