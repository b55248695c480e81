/*
 * JSON response wrapper whose payload is one CartLimitVO held in the rData field, which the base
 * response accessor and the two plain accessors all read.
 */
package com.telvilia.mobile.domain.cart.business.limit.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;

import org.jetbrains.annotations.Nullable;

public final class JsonCartLimitDTO extends JsonResponse {

    @Nullable
    private CartLimitVO rData;

    @Override
    @Nullable
    public CartLimitVO getRdata() {
        return this.rData;
    }

    @Nullable
    public final CartLimitVO getRData() {
        return this.rData;
    }

    public final void setRData(@Nullable CartLimitVO cartLimitVO) {
        this.rData = cartLimitVO;
    }
}
