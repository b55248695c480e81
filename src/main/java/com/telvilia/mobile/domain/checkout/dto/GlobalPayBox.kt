/*
 * Groups the global checkout pay box: title text, payment method details, an end icon, a payment
 * symbol and pay box parameters.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every field defaults to null, so an instance can be built with no arguments.
 */
@SubData(type = "CHECKOUT_PAYBOX_GLOBAL")
data class GlobalPayBox(
    val title: List<TextAttributeVO>? = null,
    val paymentMethod: PaymentMethodDetailVO? = null,
    val endIcon: ImageVO? = null,
    val paymentSymbol: PaymentSymbolVO? = null,
    val payboxData: PayBoxParams? = null
) : Data(), VO
