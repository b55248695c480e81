/*
 * JSON response that carries a StoreNotificationSwitchInfo payload. getRData and the overriding
 * getRdata both return one field, which is null until setRData runs or a missing payload leaves it
 * unset, so callers need a null check before reading it.
 */
package com.telvilia.mobile.domain.wish.vo;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.DTO;

import org.jetbrains.annotations.Nullable;

public final class StoreNotificationSwitchDTO extends JsonResponse implements DTO {
    @Nullable
    private StoreNotificationSwitchInfo rData;

    @Nullable
    public final StoreNotificationSwitchInfo getRData() {
        return rData;
    }

    public final void setRData(@Nullable StoreNotificationSwitchInfo storeNotificationSwitchInfo) {
        rData = storeNotificationSwitchInfo;
    }

    @Override
    @Nullable
    public StoreNotificationSwitchInfo getRdata() {
        return rData;
    }
}
