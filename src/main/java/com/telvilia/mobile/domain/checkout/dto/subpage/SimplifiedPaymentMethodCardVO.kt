/*
 * Holds one card payment option's state, with exactly the same fields as the bank option class.
 */
package com.telvilia.mobile.domain.checkout.dto.subpage

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * Only this type string differs from the bank variant; paymentMethod starts as an empty string
 * rather than null.
 */
@SubData(type = "PAY_BOX_PAYMENT_METHOD_ROCKET_CARD")
data class SimplifiedPaymentMethodCardVO(
        var enabled: Boolean = false,
        var selected: Boolean = false,
        var paymentMethod: String? = "",
        var title: PaymentTitleVO? = null,
        var content: PaymentBankCardVO? = null
) : Data(), VO, Serializable
