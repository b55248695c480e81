/*
 * Response wrapper whose payload is a nullable map from string keys to PromotionMessageSection; a
 * missing payload gives null, not an empty map.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;

import java.util.Map;

public class JsonAdditionalSummaryDTO extends JsonResponse {
    @Nullable
    private Map<String, PromotionMessageSection> rData;

    @Nullable
    @Override
    public Map<String, PromotionMessageSection> getRdata() {
        return rData;
    }
}
