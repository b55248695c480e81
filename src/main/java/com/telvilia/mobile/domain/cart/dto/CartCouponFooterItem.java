/*
 * The footer entry of a cart coupon list, parameterised with ContainerButtonVO; its SubData type
 * and view type both use CART_COUPON_ITEM_FOOTER, matching the CartCouponKt constant.
 */
package com.telvilia.mobile.domain.cart.dto;

import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO;
import com.telvilia.mobile.annotation.common.SubData;
import com.telvilia.mobile.common.dto.widget.CommonViewType;

import org.jetbrains.annotations.NotNull;

@SubData(
   type = "CART_COUPON_ITEM_FOOTER"
)
public final class CartCouponFooterItem extends BaseCartCouponItem<ContainerButtonVO> {
    @NotNull
    public CommonViewType getCommonViewType() {
        return CommonViewType.CART_COUPON_ITEM_FOOTER;
    }
}
