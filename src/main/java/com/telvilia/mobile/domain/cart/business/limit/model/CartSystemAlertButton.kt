/*
 * Immutable value object for one alert button: styled title and message text, optional click info,
 * and a gravity string, with string constants kept in its companion.
 */
package com.telvilia.mobile.domain.cart.business.limit.model

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class CartSystemAlertButton(
        val title: List<TextAttributeVO>? = null,
        val message: List<TextAttributeVO>? = null,
        val clickableInfo: CartClickableInfo? = null,
        val gravity: String? = null
) : VO {
    companion object {
        const val SECONDARY = "SECONDARY"
        const val PRIMARY = "PRIMARY"
        const val LEFT = "LEFT"
        const val MIDDLE = "MIDDLE"
        const val RIGHT = "RIGHT"
    }
}
