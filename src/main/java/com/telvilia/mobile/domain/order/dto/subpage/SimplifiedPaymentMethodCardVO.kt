/*
 * Describes one selectable payment option with the same five fields, types and defaults as
 * SimplifiedPaymentMethodBankVO.
 */
package com.telvilia.mobile.domain.order.dto.subpage

import com.telvilia.mobile.domain.order.dto.Data
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * As a data class, equals and copy cover all five mutable fields; a no-argument call gives a
 * disabled, unselected option.
 */
data class SimplifiedPaymentMethodCardVO(

        var enabled: Boolean = false,

        var selected: Boolean = false,

        var paymentMethod: String? = "",

        var title: PaymentTitleVO? = null,

        var content: PaymentBankCardVO? = null
) : Data(), VO, Serializable
