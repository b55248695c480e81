/*
 * Response wrapper whose payload is an AdventurerProductInfoVO; getRdata narrows JsonResponse's
 * return type, so callers get the payload without a cast.
 */
package com.telvilia.mobile.domain.review.model.dto;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

@SuppressWarnings("unused")
public class JsonAdventurerProductListVO extends JsonResponse implements VO {
    private AdventurerProductInfoVO rData;

    public JsonAdventurerProductListVO(){}

    public void setrData(AdventurerProductInfoVO rData) {
        this.rData = rData;
    }

    @Override
    public AdventurerProductInfoVO getRdata() {
        return rData;
    }
}
