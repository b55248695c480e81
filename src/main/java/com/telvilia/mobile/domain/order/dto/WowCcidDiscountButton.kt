package com.telvilia.mobile.domain.order.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Holds a discount button's styled text segments and an optional right-side icon, as a Data
 * subtype that also serves as a view object.
 */
data class WowCcidDiscountButton(
        val text: List<TextAttributeVO>?,
        val rightIcon: ImageVO?)
    : Data(), VO
