/*
 * JSON response wrapper whose payload is a nullable SimilarProductResponse held in rData.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.DTO;

import org.jetbrains.annotations.Nullable;

public final class SimilarProductResponseDTO extends JsonResponse implements DTO {
    @Nullable
    private SimilarProductResponse rData;

    /**
     * Overrides the JsonResponse accessor; it and getRData return the same field.
     */
    @Override
    @Nullable
    public SimilarProductResponse getRdata() {
        return this.rData;
    }

    @Nullable
    public final SimilarProductResponse getRData() {
        return this.rData;
    }
}
