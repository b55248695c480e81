/*
 * Holds one bank payment option's state: enabled and selected flags, a method string, a title and
 * bank content.
 */
package com.telvilia.mobile.domain.checkout.dto.subpage

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * Each property has a default, so the class can be built with no arguments.
 */
@SubData(type = "PAY_BOX_PAYMENT_METHOD_ROCKET_BANK")
data class SimplifiedPaymentMethodBankVO(
        var enabled: Boolean = false,
        var selected: Boolean = false,
        var paymentMethod: String? = "",
        var title: PaymentTitleVO? = null,
        var content: PaymentBankCardVO? = null
) : Data(), VO, Serializable
