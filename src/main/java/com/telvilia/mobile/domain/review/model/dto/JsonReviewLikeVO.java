/*
 * Response wrapper carrying a ReviewHelpfulVO; getRdata is typed to that class, so callers read it
 * without a cast, and it is null until setRData runs.
 */
package com.telvilia.mobile.domain.review.model.dto;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewHelpfulVO;
import com.telvilia.mobile.foundation.dto.VO;

@SuppressWarnings("unused")
public class JsonReviewLikeVO extends JsonResponse implements VO {
    private ReviewHelpfulVO rData;

    public JsonReviewLikeVO(){}

    public void setRData(ReviewHelpfulVO rData) {
        this.rData = rData;
    }

    @Override
    public ReviewHelpfulVO getRdata() {
        return rData;
    }
}
