/*
 * Response wrapper exposing a nullable CartBuyLaterDTO payload through getRdata; callers must
 * handle null.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.domain.cart.dto.vo.CartBuyLaterDTO;

public class JsonCartBuyLaterDTO extends JsonResponse {
    @Nullable
    private CartBuyLaterDTO rData;

    @Nullable
    @Override
    public CartBuyLaterDTO getRdata() {
        return rData;
    }
}
