/*
 * Describes one alternative product by vendor item id, image, untyped price and discount lists,
 * and click logging, all nullable.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.ImageVO

data class CartAlternativeProductItem(
    val vendorItemId: Long?,
    val productImage: ImageVO?,
    val price: List<*>?,
    val discountRate: List<*>?,
    val discountBenefit: List<*>?,
    val clickLoggingVO: LoggingVO?
)
