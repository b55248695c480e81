/*
 * Holds a checkbox's valid and selected flags, a type string and a text-attribute title, all
 * nullable.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Tagged with the CHECKOUT_CHECKBOX_WITH_TEXT sub-data type key.
 */
@SubData(type = "CHECKOUT_CHECKBOX_WITH_TEXT")
data class CheckoutCheckBoxWithText(
    val valid: Boolean? = null,
    val selected: Boolean? = null,
    val type: String? = null,
    val title: List<TextAttributeVO>? = null
) : Data(), VO
