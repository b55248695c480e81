/*
 * Response wrapper exposing a nullable CartSelectAllV3DTO payload through a narrowed getRdata,
 * with no setter in this class.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.domain.cart.dto.vo.CartSelectAllV3DTO;

public class JsonCartSelectAllV3DTO extends JsonResponse {
    @Nullable
    private CartSelectAllV3DTO rData;

    @Nullable
    @Override
    public CartSelectAllV3DTO getRdata() {
        return rData;
    }
}
