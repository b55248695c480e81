/*
 * Response wrapper exposing a nullable CartSelectItemDTO payload through a narrowed getRdata, with
 * no setter in this class.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.domain.cart.dto.vo.CartSelectItemDTO;

public class JsonCartSelectItemDTO extends JsonResponse {
    @Nullable
    private CartSelectItemDTO rData;

    @Nullable
    @Override
    public CartSelectItemDTO getRdata() {
        return rData;
    }
}
