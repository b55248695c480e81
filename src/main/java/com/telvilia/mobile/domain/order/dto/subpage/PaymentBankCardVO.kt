package com.telvilia.mobile.domain.order.dto.subpage

import com.telvilia.mobile.domain.order.dto.CheckoutSubData
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * Describes a bank card payment block as an optional background color string and the checkout
 * sub-items inside it. Both fields are mutable and default to null.
 */
data class PaymentBankCardVO(
        var backgroundColor: String? = null,
        var itemList: List<CheckoutSubData>? = null
): VO, Serializable
