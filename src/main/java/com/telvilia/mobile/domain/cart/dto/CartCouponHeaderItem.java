/*
 * The header entry of a cart coupon list, parameterised with HeaderVO, registered under the
 * CART_COUPON_ITEM_HEADER SubData type and reporting the view type of the same name.
 */
package com.telvilia.mobile.domain.cart.dto;

import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO;
import com.telvilia.mobile.annotation.common.SubData;
import com.telvilia.mobile.common.dto.widget.CommonViewType;

import org.jetbrains.annotations.NotNull;

@SubData(
   type = "CART_COUPON_ITEM_HEADER"
)
public final class CartCouponHeaderItem extends BaseCartCouponItem<HeaderVO> {
    @NotNull
    public CommonViewType getCommonViewType() {
        return CommonViewType.CART_COUPON_ITEM_HEADER;
    }
}
