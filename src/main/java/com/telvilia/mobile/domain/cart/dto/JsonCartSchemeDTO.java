/*
 * Response wrapper whose payload is a small nested DTO of three nullable strings: an alert
 * message, a link and an agent type.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.DTO;

public class JsonCartSchemeDTO extends JsonResponse {

    @Nullable private RDataDTO rData;

    public void setRData(@Nullable RDataDTO rData) {
        this.rData = rData;
    }

    @Nullable
    @Override
    public RDataDTO getRdata() {
        return rData;
    }

    /**
     * Any of these fields may be null, so each must be checked before use.
     */
    public static class RDataDTO implements DTO {
        @Nullable public String alertMessage;
        @Nullable public String link;
        @Nullable public String agentType;
    }
}
