/*
 * Carries a coupon badge and total summary alongside the inherited PopupRelatedData members;
 * unlike CartSelectAllV3DTO it has no selection status, and both getters may return null.
 */
package com.telvilia.mobile.domain.cart.vo;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.cart.dto.CartTotalSummary;
import com.telvilia.mobile.foundation.dto.DTO;

public class CartSelectItemDTO extends PopupRelatedData implements DTO {
    @Nullable
    private CartAdditionalInfo couponBadge;
    @Nullable
    private CartTotalSummary totalSummary;

    @Nullable
    public CartAdditionalInfo getCouponBadge() {
        return couponBadge;
    }

    @Nullable
    public CartTotalSummary getTotalSummary() {
        return totalSummary;
    }
}
