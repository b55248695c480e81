/*
 * Wraps an opt-in user-guide response whose payload is a nullable PushOptInPopupVO. getRData and
 * the overriding getRdata return the same field, so both reflect the constructor argument or the
 * latest setRData call.
 */
package com.telvilia.mobile.domain.notification.interfaces.model;

import com.telvilia.mobile.common.dto.subscribe.PushOptInPopupVO;
import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;

import org.jetbrains.annotations.Nullable;

public final class JsonOptInUserGuideContent extends JsonResponse {

    public JsonOptInUserGuideContent(@Nullable PushOptInPopupVO rData) {
        this.rData = rData;
    }

    @Nullable
    private PushOptInPopupVO rData;

    @Nullable
    public final PushOptInPopupVO getRData() {
        return rData;
    }

    public final void setRData(@Nullable final PushOptInPopupVO rData) {
        this.rData = rData;
    }

    @Nullable
    @Override
    public PushOptInPopupVO getRdata() {
        return rData;
    }
}
