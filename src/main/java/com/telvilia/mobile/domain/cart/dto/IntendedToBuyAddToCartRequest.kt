/*
 * Holds a single optional url, null by default, for an add-to-cart request.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.mobile.foundation.dto.VO

data class IntendedToBuyAddToCartRequest (
    val url: String? = null
) : VO
