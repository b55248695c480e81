/*
 * Adds to JsonResponse an rData payload holding one AdventurerProductInfoVO; getRdata returns it
 * with that type and returns null until setrData runs.
 */
package com.telvilia.mobile.domain.review.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonAdventurerProductListVO extends JsonResponse implements VO {
    private AdventurerProductInfoVO rData;

    public void setrData(AdventurerProductInfoVO adventurerProductInfoVO) {
        this.rData = adventurerProductInfoVO;
    }

    public AdventurerProductInfoVO getRdata() {
        return this.rData;
    }
}
