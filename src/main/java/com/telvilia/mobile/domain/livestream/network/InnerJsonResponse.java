/*
 * Typed payload holder on top of JsonResponse: getRdata returns whatever replaceData last stored,
 * and null until then.
 */
package com.telvilia.mobile.domain.livestream.network;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;

import org.jetbrains.annotations.Nullable;

public class InnerJsonResponse<T> extends JsonResponse {
    @Nullable
    private T rData;

    @Override
    @Nullable
    public T getRdata() {
        return rData;
    }

    public final void replaceData(@Nullable T rData) {
        this.rData = rData;
    }
}
