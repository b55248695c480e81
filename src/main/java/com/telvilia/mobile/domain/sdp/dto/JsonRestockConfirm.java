/*
 * Response wrapper that adds a nullable RestockConfirmInfo payload to JsonResponse. The final
 * getter and the overridden getter return the same field.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.DTO;

import org.jetbrains.annotations.Nullable;

public final class JsonRestockConfirm extends JsonResponse implements DTO {
    @Nullable
    public final RestockConfirmInfo getRData() {
        return rData;
    }
    /**
     * This class never assigns it, so it is null unless code outside the class sets it.
     */
    @Nullable private RestockConfirmInfo rData;

    @Nullable
    @Override
    public RestockConfirmInfo getRdata() {
        return rData;
    }
}
