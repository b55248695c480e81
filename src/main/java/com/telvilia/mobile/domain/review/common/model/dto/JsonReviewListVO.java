/*
 * JSON response whose payload is a nullable ReviewSummaryVO, read through getRdata and written
 * through setRData. Callers must handle a null payload.
 */
package com.telvilia.mobile.domain.review.common.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonReviewListVO extends JsonResponse implements VO {
    @Nullable
    private ReviewSummaryVO    rData;

    @Nullable
    @Override
    public ReviewSummaryVO getRdata() {
        return rData;
    }

    public void setRData(@Nullable ReviewSummaryVO rData) {
        this.rData = rData;
    }
}
