/*
 * Describes one product in the one-touch cart widget: image, badge, price text, discount, numeric
 * identifiers, quantity and three separate logging payloads. Identifiers are nullable Longs, so
 * callers must handle null.
 */
package com.telvilia.mobile.domain.checkout.dto.onetouch

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.BadgeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.domain.checkout.dto.CheckoutSubData
import com.telvilia.mobile.foundation.dto.VO

/**
 * Deprecated, so each use raises a compiler warning. Only selected and disabled can change after
 * creation, and both start false.
 */
@Deprecated(message = "clean CAPAFS-163")
@SubData(type = "CHECKOUT_CART_PRODUCT__ITEM")
data class OneTouchPurchaseCartProductItemVO(
    val itemImage: ImageVO?,
    val badgeUrl: ImageVO?,
    val salePrice: List<TextAttributeVO?>?,
    val discount: BadgeVO?,
    val cartItemId: Long?,
    val vendorItemId: Long?,
    val itemId: Long?,
    val quantity: Long?,
    val itemProductId: Long?,
    val logging: LoggingVO?,
    val checkboxLogging: LoggingVO?,
    val purchaseLogging: LoggingVO?,
    var selected: Boolean = false,
    var disabled: Boolean = false
) : CheckoutSubData(), VO
