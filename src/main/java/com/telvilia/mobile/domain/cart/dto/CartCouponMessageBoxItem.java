/*
 * The message-box entry of a cart coupon list, parameterised with MessageBoxVO; its SubData type
 * and view type are both CART_COUPON_ITEM_MESSAGE_BOX.
 */
package com.telvilia.mobile.domain.cart.dto;

import com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO;
import com.telvilia.mobile.annotation.common.SubData;
import com.telvilia.mobile.common.dto.widget.CommonViewType;

import org.jetbrains.annotations.NotNull;

@SubData(
   type = "CART_COUPON_ITEM_MESSAGE_BOX"
)
public final class CartCouponMessageBoxItem extends BaseCartCouponItem<MessageBoxVO> {
    @NotNull
    public CommonViewType getCommonViewType() {
        return CommonViewType.CART_COUPON_ITEM_MESSAGE_BOX;
    }
}
