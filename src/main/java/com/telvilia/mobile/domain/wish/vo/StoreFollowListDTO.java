/*
 * JSON response that carries a StoreFollowListInfo payload. getRData and the overriding getRdata
 * both return the same field, which stays null until setRData is called, so callers must handle a
 * missing payload.
 */
package com.telvilia.mobile.domain.wish.vo;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.DTO;

import org.jetbrains.annotations.Nullable;

public final class StoreFollowListDTO extends JsonResponse implements DTO {
    @Nullable
    private StoreFollowListInfo rData;

    @Nullable
    public final StoreFollowListInfo getRData() {
        return rData;
    }

    public final void setRData(@Nullable StoreFollowListInfo sFollowListInfo) {
        rData = sFollowListInfo;
    }

    @Override
    @Nullable
    public StoreFollowListInfo getRdata() {
        return rData;
    }
}
