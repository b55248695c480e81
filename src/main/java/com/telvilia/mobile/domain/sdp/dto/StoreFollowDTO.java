/*
 * Response DTO holding one nullable StoreFollowInfo; getRData and the overridden getRdata both
 * return that same field, so either getter gives it.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.DTO;

import org.jetbrains.annotations.Nullable;

public final class StoreFollowDTO extends JsonResponse implements DTO {

    @Nullable
    private StoreFollowInfo rData;

    @Nullable
    public final StoreFollowInfo getRData() {
        return this.rData;
    }

    @Override
    @Nullable
    public StoreFollowInfo getRdata() {
        return rData;
    }
}
