/*
 * Wraps a CheckoutDTO as the response payload and returns it from getRdata typed as Object.
 */
package com.telvilia.mobile.domain.checkout.dto;

import com.telvilia.mobile.common.network.json.JsonResponse;

public class JsonCheckoutDTO extends JsonResponse {
    private CheckoutDTO rData;

    @Override
    public Object getRdata() {
        return rData;
    }
}
