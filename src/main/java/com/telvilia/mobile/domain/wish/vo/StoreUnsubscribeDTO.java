/*
 * JSON response that keeps its payload as an untyped Object; getRData and getRdata return the same
 * field, so callers must cast it to use it.
 */
package com.telvilia.mobile.domain.wish.vo;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.DTO;

import org.jetbrains.annotations.Nullable;

public final class StoreUnsubscribeDTO extends JsonResponse implements DTO {
    @Nullable
    private Object rData;

    @Nullable
    public final Object getRData() {
        return rData;
    }

    @Override
    @Nullable
    public Object getRdata() {
        return rData;
    }

    public final void setRData(@Nullable Object data) {
        rData = data;
    }
}
