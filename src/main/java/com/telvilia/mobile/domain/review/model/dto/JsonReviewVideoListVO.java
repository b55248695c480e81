/*
 * Wraps a ReviewVideoListVO as the rData payload of a JsonResponse, stored through setRData and
 * read back through getRdata without copying.
 */
package com.telvilia.mobile.domain.review.model.dto;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonReviewVideoListVO extends JsonResponse implements VO {
    private ReviewVideoListVO rData;

    public void setRData(ReviewVideoListVO rdata) {
        this.rData = rdata;
    }

    @Override
    public ReviewVideoListVO getRdata() {
        return rData;
    }
}
