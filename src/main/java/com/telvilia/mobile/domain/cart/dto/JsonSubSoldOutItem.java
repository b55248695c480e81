/*
 * Response wrapper for one nullable CartSubItemDTO payload; setRData stores it and the overridden
 * getRdata, spelled with different casing, returns it unchanged.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.domain.cart.vo.CartSubItemDTO;

public class JsonSubSoldOutItem extends JsonResponse {
    @Nullable
    private CartSubItemDTO rData;

    public void setRData(@Nullable CartSubItemDTO rData) {
        this.rData = rData;
    }

    @Nullable
    @Override
    public CartSubItemDTO getRdata() {
        return rData;
    }
}
