/*
 * Extends JsonResponse with a ReviewAdventurerVO payload, defined later in this package; getRdata
 * returns it as Object and needs a cast.
 */
package com.telvilia.mobile.domain.review.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonReviewAdventurerVO extends JsonResponse implements VO {
    private ReviewAdventurerVO rData;

    public Object getRdata() {
        return this.rData;
    }

    public void setrData(ReviewAdventurerVO reviewAdventurerVO) {
        this.rData = reviewAdventurerVO;
    }
}
