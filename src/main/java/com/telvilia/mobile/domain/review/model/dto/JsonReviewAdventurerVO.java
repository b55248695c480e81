/*
 * Response wrapper holding a ReviewAdventurerVO; getRdata returns it as Object, so callers must
 * cast it back before use.
 */
package com.telvilia.mobile.domain.review.model.dto;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

@SuppressWarnings("unused")
public class JsonReviewAdventurerVO extends JsonResponse implements VO {
    private ReviewAdventurerVO rData;

    public JsonReviewAdventurerVO(){}

    @Override
    public Object getRdata() {
        return rData;
    }

    public void setrData(ReviewAdventurerVO rData) {
        this.rData = rData;
    }
}
