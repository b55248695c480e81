/*
 * Describes a checkout pay button: styled title, background colour, action type, enabled flag and
 * payment parameters.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every field defaults to null, so the button can be built with no arguments.
 */
@SubData(type = "CHECKOUT_PAY_BUTTON")
data class CheckoutPayButtonButton(
        val title: List<TextAttributeVO>? = null,
        val backgroundColor: String? = null,
        val actionType: String? = null,
        val enable: Boolean? = null,
        val payboxData: PayBoxParams? = null) : Data(), VO
