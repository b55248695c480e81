/*
 * Adds coupon-discount and box-user fields to PriceInfoEntity. The class declares getters only,
 * with no setters or constructor.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import com.telvilia.mobile.foundation.dto.DTO;

public class SubscribePriceInfoEntity  extends PriceInfoEntity implements DTO {
    private boolean hasCouponDiscount;
    private String couponDiscountTitle;
    /**
     * Price and amount are long values, while couponUnitPrice is a string, so the unit price is
     * not derived from these numbers here.
     */
    private long couponDiscountedPrice;
    private long couponDiscountAmount;
    private String couponUnitPrice;
    private boolean isBoxUser;

    public String getCouponDiscountTitle() {
        return couponDiscountTitle;
    }

    public boolean hasCouponDiscount() {
        return hasCouponDiscount;
    }

    public long getCouponDiscountedPrice() {
        return couponDiscountedPrice;
    }

    public long getCouponDiscountAmount() {
        return couponDiscountAmount;
    }

    public String getCouponUnitPrice() {
        return couponUnitPrice;
    }

    public boolean isBoxUser() {
        return isBoxUser;
    }
}
