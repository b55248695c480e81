/*
 * A CartBuyLaterProductItem subtype that adds only an optional addToCartLogging LoggingVO.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO

class CartSaveForLaterProductItem(
        val addToCartLogging: LoggingVO? = null
) : CartBuyLaterProductItem()
