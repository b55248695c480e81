/*
 * Wraps a ProductDetail response payload: getRData and the overridden getRdata both return the
 * same private rData field, which may be null.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.DTO;

import org.jetbrains.annotations.Nullable;

public final class JsonProductDetail extends JsonResponse implements DTO {

    @Nullable private ProductDetail rData;

    @Nullable
    public final ProductDetail getRData() {
        return rData;
    }

    @Nullable
    @Override
    public ProductDetail getRdata() {
        return rData;
    }
}
