/*
 * Data for a cart alert button: styled title and message texts, click info and a gravity string,
 * each nullable and null by default.
 */
package com.telvilia.mobile.domain.cart.business.limit.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class CartSystemAlertButton(
        val title: List<TextAttributeVO>? = null,
        val message: List<TextAttributeVO>? = null,
        val clickableInfo: CartClickableInfo? = null,
        val gravity: String? = null
) : VO {
    /**
     * These are plain strings, and the class never checks gravity against them.
     */
    companion object {
        const val PRIMARY = "PRIMARY"
        const val SECONDARY = "SECONDARY"
        const val LEFT = "LEFT"
        const val RIGHT = "RIGHT"
        const val MIDDLE = "MIDDLE"
    }
}
