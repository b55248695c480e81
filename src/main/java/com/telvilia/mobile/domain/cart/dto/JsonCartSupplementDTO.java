/*
 * Response wrapper exposing a nullable CartSupplementVO payload through a narrowed getRdata, with
 * no setter in this class.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.domain.cart.dto.vo.CartSupplementVO;

public class JsonCartSupplementDTO extends JsonResponse {
    @Nullable
    private CartSupplementVO rData;

    @Nullable
    @Override
    public CartSupplementVO getRdata() {
        return rData;
    }
}
