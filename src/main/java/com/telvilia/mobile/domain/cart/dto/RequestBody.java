/*
 * Holds a cart item group id with shipping fee and free-shipping price gap values for a cart
 * request.
 */
package com.telvilia.mobile.domain.cart.dto;

import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.Nullable;

public final class RequestBody implements VO {
    @Nullable
    private String cartItemGroupId;
    /**
     * Final and without a setter, starting at 0.
     */
    @Nullable
    private final Integer shippingFee = 0;
    /**
     * Starts at 0 and can be changed, including to null, through its setter.
     */
    @Nullable
    private Integer freeShippingPriceGap = 0;

    @Nullable
    public final String getCartItemGroupId() {
        return cartItemGroupId;
    }

    @Nullable
    public final Integer getShippingFee() {
        return shippingFee;
    }

    @Nullable
    public final Integer getFreeShippingPriceGap() {
        return freeShippingPriceGap;
    }

    public final void setFreeShippingPriceGap(@Nullable Integer freeShippingPriceGap) {
        this.freeShippingPriceGap = freeShippingPriceGap;
    }
}
