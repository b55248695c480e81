/*
 * Contract for passing an applied-coupon change, built from a cart product item and an additional
 * badge, to logging; all three arguments are nullable.
 */
package com.telvilia.mobile.domain.cart.domain.contract;

import com.telvilia.mobile.domain.cart.dto.CartProductItem;
import com.telvilia.mobile.domain.cart.dto.vo.CartAdditionalBadgeItem;

import java.util.Set;

import org.jetbrains.annotations.Nullable;

public interface ApplyCouponUpdater {

    void updateApplyCouponToLogging(@Nullable CartProductItem itemToUpdate,
                                    @Nullable CartAdditionalBadgeItem additionalBadge,
                                    @Nullable Set<Long> callUpdateServerItemIds);
}
