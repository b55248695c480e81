/*
 * Response wrapper for a nullable CartSubItemsDTO payload, written by setRData and returned
 * unchanged by the overridden getRdata; note the differing casing of the two names.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.domain.cart.vo.CartSubItemsDTO;

public class JsonSubstituteItem extends JsonResponse {

    @Nullable
    private CartSubItemsDTO rData;

    public void setRData(@Nullable CartSubItemsDTO rData) {
        this.rData = rData;
    }

    @Nullable
    @Override
    public CartSubItemsDTO getRdata() {
        return rData;
    }
}
