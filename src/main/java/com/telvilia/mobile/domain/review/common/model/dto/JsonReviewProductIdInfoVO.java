/*
 * JSON response whose single payload is a ReviewProductIdInfoVO, exposed through getRdata. The
 * class has no setter for it.
 */
package com.telvilia.mobile.domain.review.common.model.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonReviewProductIdInfoVO extends JsonResponse implements VO {

    private ReviewProductIdInfoVO rData;

    @Override
    public ReviewProductIdInfoVO getRdata() {
        return rData;
    }
}
