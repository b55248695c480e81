/*
 * Network response whose payload is a ProductVideoReviewListVO stored in rData, which getRdata
 * returns and may be null.
 */
package com.telvilia.mobile.domain.review.common.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.network.json.JsonResponse;

public class JsonProductVideoReviewListDTO extends JsonResponse {
    @Nullable
    private ProductVideoReviewListVO rData;

    @Override
    @Nullable
    public ProductVideoReviewListVO getRdata() {
        return rData;
    }
}
