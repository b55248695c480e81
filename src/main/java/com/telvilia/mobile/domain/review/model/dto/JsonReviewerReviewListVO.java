/*
 * Wraps a ReviewerReviewListVO as the rData payload of a JsonResponse; setRData replaces any
 * earlier value and getRdata returns the current one.
 */
package com.telvilia.mobile.domain.review.model.dto;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonReviewerReviewListVO extends JsonResponse implements VO {
    private ReviewerReviewListVO rData;

    public void setRData(ReviewerReviewListVO rdata) {
        this.rData = rdata;
    }

    @Override
    public ReviewerReviewListVO getRdata() {
        return rData;
    }
}
