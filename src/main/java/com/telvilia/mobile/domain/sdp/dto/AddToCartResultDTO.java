/*
 * JSON response that also acts as a DTO and carries an optional add-to-cart result in its rData
 * field.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.DTO;

import org.jetbrains.annotations.Nullable;

public final class AddToCartResultDTO extends JsonResponse implements DTO {

    @Nullable
    private AddToCartResult rData;

    @Nullable
    public final AddToCartResult getRData() {
        return this.rData;
    }

    /**
     * Fulfils the JsonResponse accessor by delegating to getRData, so both getters return the same
     * field, which is null when unset.
     */
    @Override
    @Nullable
    public AddToCartResult getRdata() {
        return getRData();
    }
}
