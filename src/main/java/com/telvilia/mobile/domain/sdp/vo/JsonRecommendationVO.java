/*
 * Response wrapper whose getRdata returns a RecommendationEntity payload as Object; there is no
 * setter, so the field is filled from outside.
 */
package com.telvilia.mobile.domain.sdp.vo;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.domain.sdp.common.model.dto.RecommendationEntity;

public class JsonRecommendationVO extends JsonResponse {
    private RecommendationEntity rData;

    @Override
    public Object getRdata() {
        return rData;
    }
}
