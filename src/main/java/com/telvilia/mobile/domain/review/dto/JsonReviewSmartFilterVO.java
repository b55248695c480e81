/*
 * Extends JsonResponse with a list of ReviewSmartFilterVO as its payload; getRdata returns the
 * very list that setrData stored, so changes to it show through.
 */
package com.telvilia.mobile.domain.review.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class JsonReviewSmartFilterVO extends JsonResponse implements VO {
    private List<ReviewSmartFilterVO> rData;

    public void setrData(List<ReviewSmartFilterVO> list) {
        this.rData = list;
    }

    public List<ReviewSmartFilterVO> getRdata() {
        return this.rData;
    }
}
