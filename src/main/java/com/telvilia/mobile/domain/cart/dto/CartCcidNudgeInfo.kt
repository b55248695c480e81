/*
 * Holds the cart's ccid nudge content: an image, title and body text, and total price text with
 * ccid, all nullable.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

data class CartCcidNudgeInfo(
    val ccImage: ImageVO? = null,
    val title: List<TextAttributeVO>? = null,
    val content: List<TextAttributeVO>? = null,
    val totalPriceWithCcid: List<TextAttributeVO>? = null
) : VO
