/*
 * Response envelope whose getRdata returns the payload as CheckoutPageVO, or null when absent.
 */
package com.telvilia.mobile.domain.order.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.network.json.JsonResponse;

public class JsonCheckoutPageDTO extends JsonResponse {

    @Nullable
    CheckoutPageVO rData;

    @Override
    public @Nullable CheckoutPageVO getRdata() {
        return rData;
    }
}
