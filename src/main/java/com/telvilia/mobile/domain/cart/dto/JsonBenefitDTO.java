/*
 * Response wrapper returning its nullable CartBenefitVO payload from getRdata, with no setter.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;

public class JsonBenefitDTO extends JsonResponse {
    @Nullable
    private CartBenefitVO rData;

    @Nullable
    @Override
    public CartBenefitVO getRdata() {
        return rData;
    }
}
