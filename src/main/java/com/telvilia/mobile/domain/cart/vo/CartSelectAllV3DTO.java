/*
 * Carries a coupon badge, selection status and total summary on top of what PopupRelatedData
 * supplies; no member here assigns the fields, so each getter may return null.
 */
package com.telvilia.mobile.domain.cart.vo;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.cart.dto.CartTotalSummary;
import com.telvilia.mobile.foundation.dto.DTO;

public class CartSelectAllV3DTO extends PopupRelatedData implements DTO {
    @Nullable
    private CartAdditionalInfo couponBadge;
    @Nullable
    private CartSelectStatusDTO selectStatus;
    @Nullable
    private CartTotalSummary totalSummary;

    @Nullable
    public CartAdditionalInfo getCouponBadge() {
        return couponBadge;
    }

    @Nullable
    public CartSelectStatusDTO getSelectStatus() {
        return selectStatus;
    }

    @Nullable
    public CartTotalSummary getTotalSummary() {
        return totalSummary;
    }
}
