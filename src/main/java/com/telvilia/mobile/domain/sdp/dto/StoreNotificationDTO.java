/*
 * Response DTO holding one nullable StoreNotificationInfo; getRData and the overridden getRdata
 * both return that same field, so callers can use either.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.DTO;

import org.jetbrains.annotations.Nullable;

public final class StoreNotificationDTO extends JsonResponse implements DTO {

    @Nullable
    private StoreNotificationInfo rData;

    @Nullable
    public final StoreNotificationInfo getRData() {
        return this.rData;
    }

    @Override
    @Nullable
    public StoreNotificationInfo getRdata() {
        return rData;
    }
}
