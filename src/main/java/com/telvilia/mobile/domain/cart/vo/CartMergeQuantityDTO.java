/*
 * Response for a merged quantity change: the new quantity, the refreshed cart totals and coupon
 * badges, any of which may be null, plus whatever PopupRelatedData carries.
 */
package com.telvilia.mobile.domain.cart.vo;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.cart.dto.CartTotalSummary;
import com.telvilia.mobile.foundation.dto.DTO;

public class CartMergeQuantityDTO extends PopupRelatedData implements DTO {
    @Nullable
    private CartQuantityVO cartQuantity;
    @Nullable
    private CartTotalSummary totalSummary;
    @Nullable
    private CartAdditionalInfo couponBadge;

    @Nullable
    public CartQuantityVO getCartQuantity() {
        return cartQuantity;
    }

    @Nullable
    public CartAdditionalInfo getCouponBadge() {
        return couponBadge;
    }

    @Nullable
    public CartTotalSummary getTotalSummary() {
        return totalSummary;
    }
}
