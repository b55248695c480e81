/*
 * JSON response DTO whose nullable payload is fixed to PageInfoVO. getRData and the overriding
 * getRdata both return the same rData field, so either accessor gives the same value, null
 * included.
 */
package com.telvilia.mobile.domain.mlp.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.DTO;

import org.jetbrains.annotations.Nullable;

public final class PageInfoResponse extends JsonResponse implements DTO {
    @Nullable
    private PageInfoVO rData;

    @Nullable
    public final PageInfoVO getRData() {
        return this.rData;
    }

    @Override
    @Nullable
    public PageInfoVO getRdata() {
        return this.rData;
    }
}
