/*
 * Wraps a Divider entity as a coupon list item, registered under the CART_COUPON_ITEM_DIVIDER
 * sub-data type and drawn with the matching view type.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.widget.CommonViewType

@SubData(type = "CART_COUPON_ITEM_DIVIDER")
class CartCouponDividerItem(entity: Divider) :
    BaseCartCouponItem<Divider>(entity) {

    override fun getCommonViewType(): CommonViewType = CommonViewType.CART_COUPON_ITEM_DIVIDER
}
