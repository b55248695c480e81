/*
 * Describes a checkout bottom bar tagged CHECKOUT_BOTTOM_NUDGE, with nullable text and a required,
 * non-null remove button.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

@SubData(type = "CHECKOUT_BOTTOM_NUDGE")
data class CheckoutBottomRemoveBarVO(
    val text: List<TextAttributeVO>?,
    val button: RemoveButtonVO
) : Data(), VO
