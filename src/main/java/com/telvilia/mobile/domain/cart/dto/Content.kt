/*
 * Holds optional text attribute lists for a price and a fee. Both default to null.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class Content(
    val price: List<TextAttributeVO>? = null,
    val fee: List<TextAttributeVO>? = null
) : VO
