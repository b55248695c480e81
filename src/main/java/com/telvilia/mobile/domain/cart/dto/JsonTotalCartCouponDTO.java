/*
 * Wraps a JsonResponse whose rData payload is a CartTotalCoupon, read through the getRdata
 * override and written by setRData.
 */
package com.telvilia.mobile.domain.cart.dto;

import com.telvilia.mobile.common.network.json.JsonResponse;

public class JsonTotalCartCouponDTO extends JsonResponse {
    private CartTotalCoupon rData;

    @Override
    @SuppressWarnings("AccessorMethodName")
    public CartTotalCoupon getRdata() {
        return rData;
    }

    @SuppressWarnings("AccessorMethodName")
    public void setRData(CartTotalCoupon rData) {
        this.rData = rData;
    }
}
