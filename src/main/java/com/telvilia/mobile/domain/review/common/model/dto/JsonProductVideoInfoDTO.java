/*
 * Network response whose payload is a ProductVideoVO stored in rData, returned by getRdata and
 * possibly null.
 */
package com.telvilia.mobile.domain.review.common.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.network.json.JsonResponse;

public class JsonProductVideoInfoDTO extends JsonResponse {
    @Nullable
    private ProductVideoVO rData;

    @Override
    @Nullable
    public ProductVideoVO getRdata() {
        return rData;
    }
}
