/*
 * JSON response wrapper carrying a SellerEvaluationVO as its payload.
 */
package com.telvilia.mobile.domain.review.model.dto;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonSellerEvaluationVO extends JsonResponse implements VO {
    private SellerEvaluationVO rData;

    public void setrData(SellerEvaluationVO rData) {
        this.rData = rData;
    }

    /**
     * Returns the payload typed as Object, so callers must cast it to SellerEvaluationVO.
     */
    @Override
    public Object getRdata() {
        return rData;
    }
}
