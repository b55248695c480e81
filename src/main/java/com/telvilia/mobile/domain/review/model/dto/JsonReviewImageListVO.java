/*
 * Response wrapper holding a ReviewImageListVO; getRdata returns it as Object, so callers cast it
 * back before reading the images.
 */
package com.telvilia.mobile.domain.review.model.dto;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

@SuppressWarnings("unused")
public class JsonReviewImageListVO extends JsonResponse implements VO {
    private ReviewImageListVO rData;

    public JsonReviewImageListVO(){}

    @Override
    public Object getRdata() {
        return rData;
    }

    public void setrData(ReviewImageListVO rData) {
        this.rData = rData;
    }
}
