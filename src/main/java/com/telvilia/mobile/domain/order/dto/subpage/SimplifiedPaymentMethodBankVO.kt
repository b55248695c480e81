/*
 * Describes one selectable payment option through its enabled and selected flags, method key,
 * title and content.
 */
package com.telvilia.mobile.domain.order.dto.subpage

import com.telvilia.mobile.domain.order.dto.Data
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * Every field has a default, so a no-argument call gives a disabled, unselected option with no
 * title or content.
 */
data class SimplifiedPaymentMethodBankVO(

        var enabled: Boolean = false,

        var selected: Boolean = false,

        var paymentMethod: String? = "",

        var title: PaymentTitleVO? = null,

        var content: PaymentBankCardVO? = null

) : Data(), VO, Serializable
