/*
 * JSON response DTO carrying one nullable template entity as its payload.
 */
package com.telvilia.mobile.domain.advertising.coumall.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity;
import com.telvilia.mobile.foundation.dto.DTO;

import org.jetbrains.annotations.Nullable;

public final class StoreProductDTO extends JsonResponse implements DTO {

    @Nullable
    private DynamicTemplateEntity rData;

    public final void setRData(@Nullable DynamicTemplateEntity rData) {
        this.rData = rData;
    }

    @Nullable
    public final DynamicTemplateEntity getRData() {
        return rData;
    }

    /**
     * Overridden accessor returning the same field as getRData, so both names read the one value
     * set by setRData.
     */
    @Nullable
    @Override
    public DynamicTemplateEntity getRdata() {
        return rData;
    }
}
