/*
 * Response wrapper for a single ReviewContentVO; the typed getRdata returns it directly, and it
 * stays null until setRData is called.
 */
package com.telvilia.mobile.domain.review.model.dto;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.foundation.dto.VO;

@SuppressWarnings("unused")
public class JsonReviewFindVO extends JsonResponse implements VO {
    private ReviewContentVO rData;

    public JsonReviewFindVO(){}

    public void setRData(ReviewContentVO rData) {
        this.rData = rData;
    }

    @Override
    public ReviewContentVO getRdata() {
        return rData;
    }
}
