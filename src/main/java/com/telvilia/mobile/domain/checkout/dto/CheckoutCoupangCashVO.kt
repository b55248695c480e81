/*
 * Cash section combining a title, end button, remaining text and the nested input field, all
 * nullable.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Unlike the input model, this class extends Data and carries a SubData type key.
 */
@SubData(type = "CHECKOUT_COUPANG_CASH_INPUT")
data class CheckoutCoupangCashVO(
    val title: List<TextAttributeVO>?,
    val endButton: CheckoutEndButton?,
    val remainingText: List<TextAttributeVO>?,
    val input: CheckoutCoupangCashInputVO?
) : Data(), VO
