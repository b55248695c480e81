/*
 * JsonResponse subclass carrying one typed widget payload, set once through the constructor and
 * returned unchanged by getRdata, which may be null.
 */
package com.telvilia.mobile.common.dto.uwidget;

import com.telvilia.mobile.common.dto.TypeAndEntityDto;
import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;

import org.jetbrains.annotations.Nullable;

public final class UWidgetEntityJsonResponse extends JsonResponse {
    /**
     * The reference is final and is never reassigned after construction.
     */
    @Nullable
    private final TypeAndEntityDto<UWidgetEntity> rData;

    public UWidgetEntityJsonResponse(@Nullable TypeAndEntityDto<UWidgetEntity> rData) {
        this.rData = rData;
    }

    @Override
    @Nullable
    public TypeAndEntityDto<UWidgetEntity> getRdata() {
        return this.rData;
    }
}
