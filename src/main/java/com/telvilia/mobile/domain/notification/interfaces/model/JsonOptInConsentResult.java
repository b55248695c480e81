/*
 * Wraps an opt-in consent response whose payload is a nullable ResultPopupVO. getRData and the
 * overriding getRdata return the same field, so either reads the value set by the constructor or
 * setRData.
 */
package com.telvilia.mobile.domain.notification.interfaces.model;

import com.telvilia.mobile.common.dto.subscribe.ResultPopupVO;
import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;

import org.jetbrains.annotations.Nullable;

public final class JsonOptInConsentResult extends JsonResponse {

    public JsonOptInConsentResult(@Nullable ResultPopupVO rData) {
        this.rData = rData;
    }

    @Nullable
    private ResultPopupVO rData;

    @Nullable
    public final ResultPopupVO getRData() {
        return rData;
    }

    public final void setRData(@Nullable final ResultPopupVO rData) {
        this.rData = rData;
    }

    @Nullable
    @Override
    public ResultPopupVO getRdata() {
        return rData;
    }
}
