/*
 * Response wrapper exposing a nullable CartMergeQuantityDTO payload through a narrowed getRdata,
 * with no setter in this class.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.domain.cart.dto.vo.CartMergeQuantityDTO;

public class JsonCartMergeQuantityDTO extends JsonResponse {
    @Nullable
    private CartMergeQuantityDTO rData;

    @Nullable
    @Override
    public CartMergeQuantityDTO getRdata() {
        return rData;
    }
}
