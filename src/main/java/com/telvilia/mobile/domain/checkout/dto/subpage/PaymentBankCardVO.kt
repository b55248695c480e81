/*
 * Groups checkout sub-data items under a background color string, both mutable and defaulting to
 * null.
 */
package com.telvilia.mobile.domain.checkout.dto.subpage

import com.telvilia.mobile.domain.checkout.dto.CheckoutSubData
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class PaymentBankCardVO(var backgroundColor: String? = null,
                             var itemList: List<CheckoutSubData>? = null) : VO, Serializable
