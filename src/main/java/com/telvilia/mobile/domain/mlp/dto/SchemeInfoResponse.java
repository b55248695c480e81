/*
 * JSON response DTO whose nullable payload is fixed to SchemeInfoVO. getRData and the overriding
 * getRdata both read the one rData field, so callers get the same result, null included, whichever
 * accessor they use.
 */
package com.telvilia.mobile.domain.mlp.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.DTO;

import org.jetbrains.annotations.Nullable;

public final class SchemeInfoResponse extends JsonResponse implements DTO {
    @Nullable
    private SchemeInfoVO rData;

    @Nullable
    public final SchemeInfoVO getRData() {
        return this.rData;
    }

    @Override
    @Nullable
    public SchemeInfoVO getRdata() {
        return this.rData;
    }
}
