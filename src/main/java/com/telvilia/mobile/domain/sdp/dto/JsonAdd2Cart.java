/*
 * Response wrapper that adds a nullable Add2CartResponse payload to JsonResponse. Both getters
 * return the same field.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.DTO;

import org.jetbrains.annotations.Nullable;

public final class JsonAdd2Cart extends JsonResponse implements DTO {

    @Nullable public final Add2CartResponse getRData() {
        return rData;
    }

    /**
     * This class has no setter or constructor for it, so it stays null unless something outside
     * the class writes it.
     */
    @Nullable
    private Add2CartResponse rData;

    @Nullable
    @Override
    public Add2CartResponse getRdata() {
        return rData;
    }
}
