/*
 * Generic JSON response DTO that holds a nullable payload of type T in rData. getRData and the
 * overriding getRdata read the same field, so both always return the same value.
 */
package com.telvilia.mobile.domain.mlp.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.DTO;

import org.jetbrains.annotations.Nullable;

public class MlpResponse<T> extends JsonResponse implements DTO {
    @Nullable
    private T rData;

    @Nullable
    public final T getRData() {
        return this.rData;
    }

    @Override
    @Nullable
    public T getRdata() {
        return this.rData;
    }
}
