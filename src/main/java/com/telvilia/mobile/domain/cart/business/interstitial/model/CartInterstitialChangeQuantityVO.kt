/*
 * Describes a quantity change on the interstitial: the product, a snack bar message, the current
 * selection and logging data. Its quantity is the only non-nullable field.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.model

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.cart.common.interstitial.CartInterstitialItemVO
import com.telvilia.mobile.foundation.dto.VO

class CartInterstitialChangeQuantityVO(
    val entity: CartInterstitialProductEntity?,
    val logging: LoggingVO?,
    val quantity: Int,
    val snackBarMessage: List<TextAttributeVO?>?,
    val selectedItems: MutableList<CartInterstitialItemVO>?,
) : VO
