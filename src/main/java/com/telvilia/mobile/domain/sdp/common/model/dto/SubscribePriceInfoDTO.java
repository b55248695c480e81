/*
 * Extends PriceInfoDTO with subscription coupon pricing: a discount amount, a discounted price, a
 * title and unit price string, and box-user and coupon-discount flags. Only getters are declared
 * here.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.DTO;

public class SubscribePriceInfoDTO extends PriceInfoDTO implements DTO {
    /**
     * Primitive longs read 0 when unset, so a zero amount here does not show whether a discount
     * was given.
     */
    private long couponDiscountAmount;
    @Nullable
    private String couponDiscountTitle;
    private long couponDiscountedPrice;
    @Nullable
    private String couponUnitPrice;
    private boolean isBoxUser;
    private boolean hasCouponDiscount;

    public long getCouponDiscountAmount() {
        return couponDiscountAmount;
    }

    @Nullable
    public String getCouponDiscountTitle() {
        return couponDiscountTitle;
    }

    public long getCouponDiscountedPrice() {
        return couponDiscountedPrice;
    }

    @Nullable
    public String getCouponUnitPrice() {
        return couponUnitPrice;
    }

    public boolean hasCouponDiscount() {
        return hasCouponDiscount;
    }

    public boolean isBoxUser() {
        return isBoxUser;
    }
}
