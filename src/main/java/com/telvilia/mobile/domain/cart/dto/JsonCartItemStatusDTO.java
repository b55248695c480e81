/*
 * Response wrapper whose payload is an untyped Object, so callers must check and cast it
 * themselves; setRData may store null.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;

public class JsonCartItemStatusDTO extends JsonResponse {
    @Nullable
    private Object rData;

    @Nullable
    @Override
    public Object getRdata() {
        return rData;
    }

    public void setRData(@Nullable Object rData) {
        this.rData = rData;
    }
}
