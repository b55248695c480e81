/*
 * Response wrapper whose nullable payload is a CartSelectItemDTO, the same payload type that
 * JsonCartSelectItemDTO uses.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.domain.cart.dto.vo.CartSelectItemDTO;

public class JsonCartAddItemDTO extends JsonResponse {
    @Nullable
    private CartSelectItemDTO rData;

    @Nullable
    @Override
    public CartSelectItemDTO getRdata() {
        return rData;
    }
}
