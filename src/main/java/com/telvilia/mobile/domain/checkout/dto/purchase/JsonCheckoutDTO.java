/*
 * Extends JsonResponse to hold a CheckoutDTO; getRdata overrides the parent accessor and returns
 * the rData field, which may be null.
 */
package com.telvilia.mobile.domain.checkout.dto.purchase;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;

public class JsonCheckoutDTO extends JsonResponse {
    private CheckoutDTO rData;

    public JsonCheckoutDTO() {
        super();
    }

    @Nullable
    @Override
    public CheckoutDTO getRdata() {
        return rData;
    }
}
