/*
 * Response envelope whose getRdata narrows the inherited payload to OrderResponseVO, which may be
 * null.
 */
package com.telvilia.mobile.domain.order.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.network.json.JsonResponse;

public class JsonCheckoutOrderResponseDTO extends JsonResponse {

    @Nullable
    OrderResponseVO rData;

    @Override
    public @Nullable OrderResponseVO getRdata() {
        return rData;
    }
}
