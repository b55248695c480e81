/*
 * Response wrapper whose rdata is one boolean that stays false unless set; getRdata autoboxes it,
 * so its NotNull result is never null.
 */
package com.telvilia.mobile.domain.checkout.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;

import org.jetbrains.annotations.NotNull;

public final class ApiLogDTO extends JsonResponse {

    private boolean rData;

    @Override
    @NotNull
    public Object getRdata() {
        return rData;
    }
}
