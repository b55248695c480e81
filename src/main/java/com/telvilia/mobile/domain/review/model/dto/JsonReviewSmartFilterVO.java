/*
 * Carries a list of ReviewSmartFilterVO entries as the rData payload of a JsonResponse; setrData
 * keeps the caller's list reference itself and getRdata returns that same list.
 */
package com.telvilia.mobile.domain.review.model.dto;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class JsonReviewSmartFilterVO extends JsonResponse implements VO {
    private List<ReviewSmartFilterVO> rData;

    public void setrData(List<ReviewSmartFilterVO> rData) {
        this.rData = rData;
    }

    @Override
    public List<ReviewSmartFilterVO> getRdata() {
        return rData;
    }
}
