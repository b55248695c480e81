/*
 * Carries a payment method's detail as an optional list of text attributes.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Without a value, text is null rather than an empty list.
 */
data class PaymentMethodDetailVO(
        val text: List<TextAttributeVO>? = null
) : VO
