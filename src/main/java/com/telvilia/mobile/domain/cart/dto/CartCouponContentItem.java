/*
 * A cart coupon list entry whose content is a Coupon; its SubData type string matches the
 * CART_COUPON_ITEM_CONTENT constant and view type.
 */
package com.telvilia.mobile.domain.cart.dto;

import com.telvilia.mobile.annotation.common.SubData;
import com.telvilia.mobile.common.dto.widget.CommonViewType;

import org.jetbrains.annotations.NotNull;

@SubData(
   type = "CART_COUPON_ITEM_CONTENT"
)
public final class CartCouponContentItem extends BaseCartCouponItem<Coupon> {
    @NotNull
    public CommonViewType getCommonViewType() {
        return CommonViewType.CART_COUPON_ITEM_CONTENT;
    }
}
