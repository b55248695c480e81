/*
 * Add-to-cart data made of a type string, logging data and a cart payload; only the payload can be
 * reassigned after construction.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class AddToCartInfo(
    val type: String? = null,
    val logging: LoggingVO? = null,
    var listAddToCartVO: ListAddToCartVO? = null
) : VO
