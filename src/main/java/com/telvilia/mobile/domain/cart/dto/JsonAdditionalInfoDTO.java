/*
 * Response wrapper whose payload is a nullable CartAdditionalInfo; getRdata narrows the inherited
 * Object return type so callers need no cast.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.domain.cart.dto.vo.CartAdditionalInfo;

public class JsonAdditionalInfoDTO extends JsonResponse {
    @Nullable
    private CartAdditionalInfo rData;

    /**
     * Lets tests inject a payload without parsing a response.
     */
    @VisibleForTesting
    public void setRdata(@Nullable CartAdditionalInfo cartAdditionalInfo) {
        rData = cartAdditionalInfo;
    }

    @Nullable
    @Override
    public CartAdditionalInfo getRdata() {
        return rData;
    }
}
