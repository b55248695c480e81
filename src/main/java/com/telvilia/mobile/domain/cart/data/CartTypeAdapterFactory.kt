/*
 * Sets up a runtime type adapter factory that chooses a BaseCartCouponItem subclass from a JSON
 * "type" property, so a mixed list of coupon items can be read into the right classes.
 */
package com.telvilia.mobile.domain.cart.data

import com.telvilia.mobile.common.network.data.extractor.json.RuntimeTypeAdapterFactory
import com.telvilia.mobile.domain.cart.dto.BaseCartCouponItem
import com.telvilia.mobile.domain.cart.dto.CartCouponContentItem
import com.telvilia.mobile.domain.cart.dto.CartCouponDividerItem
import com.telvilia.mobile.domain.cart.dto.CartCouponFooterItem
import com.telvilia.mobile.domain.cart.dto.CartCouponHeaderItem
import com.telvilia.mobile.domain.cart.dto.CartCouponInputItem
import com.telvilia.mobile.domain.cart.dto.CartCouponMessageBoxItem

class CartTypeAdapterFactory {
    companion object {
        @JvmField
        val baseCartCouponItemTypeFactory =
            RuntimeTypeAdapterFactory.of(BaseCartCouponItem::class.java, "type", true)
                .f(BaseCartCouponItem::class.java)
                .registerSubtype(CartCouponMessageBoxItem::class.java, "CART_COUPON_ITEM_MESSAGE_BOX")
                .registerSubtype(CartCouponDividerItem::class.java, "CART_COUPON_ITEM_DIVIDER")
                .registerSubtype(CartCouponHeaderItem::class.java, "CART_COUPON_ITEM_HEADER")
                .registerSubtype(CartCouponInputItem::class.java, "CART_COUPON_ITEM_INPUT")
                .registerSubtype(CartCouponContentItem::class.java, "CART_COUPON_ITEM_CONTENT")
                .registerSubtype(CartCouponFooterItem::class.java, "CART_COUPON_ITEM_FOOTER")
    }
}
