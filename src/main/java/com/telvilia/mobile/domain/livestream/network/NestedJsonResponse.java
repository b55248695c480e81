/*
 * Wraps an InnerJsonResponse and reads code, message and payload from that inner layer first,
 * falling back to the outer response's own code and message.
 */
package com.telvilia.mobile.domain.livestream.network;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;

import org.jetbrains.annotations.Nullable;

public class NestedJsonResponse<T> extends JsonResponse {
    @Nullable
    private InnerJsonResponse<T> rData;

    @Nullable
    public final String getCode() {
        String dataCode = getDataCode();
        // The inner code wins when present; for example, outer code A with no inner response
        // yields A.
        return dataCode == null ? getrCode() : dataCode;
    }

    @Nullable
    public final String getDataCode() {
        JsonResponse rData = this.rData;
        return rData != null ? rData.getrCode() : null;
    }

    @Nullable
    public final String getDataMessage() {
        JsonResponse rData = this.rData;
        return rData != null ? rData.getrMessage() : null;
    }

    @Nullable
    public final String getMessage() {
        String dataMessage = getDataMessage();
        return dataMessage == null ? getrMessage() : dataMessage;
    }

    @Override
    @Nullable
    public T getRdata() {
        InnerJsonResponse<T> rData = this.rData;
        // Unwraps two levels and returns null when no inner response has been set.
        return rData != null ? rData.getRdata() : null;
    }

    @Override
    public boolean isSuccess() {
        boolean z = super.isSuccess();
        JsonResponse rData = this.rData;
        // Success needs both layers, so outer success with a null inner response still returns
        // false.
        return z && (rData != null ? rData.isSuccess() : false);
    }

    public final void replaceData(@Nullable InnerJsonResponse<T> rData) {
        this.rData = rData;
    }
}
