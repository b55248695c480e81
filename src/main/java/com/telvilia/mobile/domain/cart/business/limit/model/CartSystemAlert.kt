/*
 * Immutable value object for a cart alert: styled title and message text, a list of buttons, and a
 * rectangle-button flag.
 */
package com.telvilia.mobile.domain.cart.business.limit.model

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class CartSystemAlert(
        val title: List<TextAttributeVO>? = null,
        val message: List<TextAttributeVO>? = null,
        val buttons: List<CartSystemAlertButton>? = null,
        val rectangleButton: Boolean? = false
) : VO
