/*
 * Response DTO holding one nullable StoreBtcInfoVo; getRData and the overridden getRdata both
 * return that same field, so either getter reads it.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.DTO;

import org.jetbrains.annotations.Nullable;

public final class StoreBtcDTO extends JsonResponse implements DTO {

    @Nullable
    private StoreBtcInfoVo rData;

    @Nullable
    public final StoreBtcInfoVo getRData() {
        return rData;
    }

    @Override
    @Nullable
    public StoreBtcInfoVo getRdata() {
        return rData;
    }
}
