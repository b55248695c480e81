/*
 * Response wrapper holding a nullable CartAllBenefitDTO payload, returned as is by the overridden
 * getRdata; this class has no setter.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.domain.cart.vo.CartAllBenefitDTO;

public class JsonCartAllBenefitDTO extends JsonResponse {

    @Nullable
    private CartAllBenefitDTO rData;

    @Nullable
    @Override
    public CartAllBenefitDTO getRdata() {
        return rData;
    }
}
