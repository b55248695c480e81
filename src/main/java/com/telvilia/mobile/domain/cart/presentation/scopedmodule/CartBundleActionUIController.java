/*
 * Callbacks through which a cart bundle view passes user actions up to its scoped module as a
 * ScopedModule.UIController. Each method takes the item, value object or URL the action concerns
 * and returns nothing, so any outcome shows only through the implementer.
 */
package com.telvilia.mobile.domain.cart.presentation.scopedmodule;

import com.telvilia.mobile.common.module.di.ScopedModule;
import com.telvilia.mobile.domain.cart.common.bottomsheet.CartWowDiscountBottomSheetVO;
import com.telvilia.mobile.domain.cart.common.dto.CartDiscountCouponPopupVO;
import com.telvilia.mobile.domain.cart.dto.CartProductItem;

import org.jetbrains.annotations.NotNull;

public interface CartBundleActionUIController extends ScopedModule.UIController {
    void cartBundleActionOverThresholdCoupon(@NotNull  CartWowDiscountBottomSheetVO vo);
    /**
     * Overload of the method above, chosen at compile time by whether a wow-discount bottom sheet
     * or a discount coupon popup value is passed.
     */
    void cartBundleActionOverThresholdCoupon(@NotNull  CartDiscountCouponPopupVO vo);
    void cartBundleActionOpenSdp(@NotNull  CartProductItem item, @NotNull  String productId, @NotNull String vendorItemId);
    void cartBundleActionCouponVFP(@NotNull  CartProductItem item);
    void cartBundleActionCCid(@NotNull  CartProductItem item);
    void cartBundleActionHandleUrl(@NotNull  String url);
    void cartBundleActionOnDelete();
    void cartBundleActionRefreshPdd(@NotNull  CartProductItem item);
}
