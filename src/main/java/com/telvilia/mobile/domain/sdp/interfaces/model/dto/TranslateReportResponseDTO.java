/*
 * JSON response wrapper whose payload is a nullable TranslateErrorResponse held in rData.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.DTO;

import org.jetbrains.annotations.Nullable;

public final class TranslateReportResponseDTO extends JsonResponse implements DTO {
    @Nullable
    private TranslateErrorResponse rData;

    /**
     * Overrides the JsonResponse accessor; it and getRData return the same field.
     */
    @Override
    @Nullable
    public TranslateErrorResponse getRdata() {
        return this.rData;
    }

    @Nullable
    public final TranslateErrorResponse getRData() {
        return this.rData;
    }
}
