/*
 * Wraps a ReviewerProfileVO as the rData payload of a JsonResponse, stored through setRData and
 * returned unchanged by getRdata.
 */
package com.telvilia.mobile.domain.review.model.dto;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonReviewerProfileVO extends JsonResponse implements VO {
    private ReviewerProfileVO rData;

    public void setRData(ReviewerProfileVO rdata) {
        this.rData = rdata;
    }

    @Override
    public ReviewerProfileVO getRdata() {
        return rData;
    }

}
