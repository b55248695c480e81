/*
 * JSON response wrapper with an optional ViewedProductResponseV2VO payload. No code in this class
 * assigns rData, so getRdata can return null and callers must check for it.
 */
package com.telvilia.mobile.domain.recentlyviewed.common.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.DTO;

import org.jetbrains.annotations.Nullable;

@SuppressWarnings("PMD.NullAssignment")
public final class ViewedProductDeleteResponseV2VO extends JsonResponse implements DTO {
    @Nullable
    private ViewedProductResponseV2VO rData;


    @Override
    @Nullable
    public ViewedProductResponseV2VO getRdata() {
        return rData;
    }
}
