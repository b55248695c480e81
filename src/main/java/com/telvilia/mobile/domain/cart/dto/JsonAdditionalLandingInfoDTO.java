/*
 * Response wrapper exposing a nullable CartAdditionalLandingInfo payload through a narrowed
 * getRdata; this class offers no setter for it.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;

public class JsonAdditionalLandingInfoDTO extends JsonResponse {
    @Nullable
    private CartAdditionalLandingInfo rData;

    @Nullable
    @Override
    public CartAdditionalLandingInfo getRdata() {
        return rData;
    }
}
