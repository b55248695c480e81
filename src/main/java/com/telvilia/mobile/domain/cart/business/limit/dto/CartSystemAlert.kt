/*
 * Holds alert title and message text lists and buttons; rectangleButton may be null, while
 * singleButton is a non-null, reassignable flag that defaults to false.
 */
package com.telvilia.mobile.domain.cart.business.limit.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class CartSystemAlert constructor(
    val title: List<TextAttributeVO>? = null,
    val message: List<TextAttributeVO>? = null,
    val buttons: List<CartSystemAlertButton>? = null,
    val rectangleButton: Boolean? = false,
    var singleButton: Boolean = false
) : VO
