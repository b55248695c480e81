/*
 * Holds a checkout radio group's options and radioType; both default to null, and copy() shares
 * the same mutable list.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.foundation.dto.VO

@SubData(type = "SUB_CHECKOUT_HORIZONTAL_RADIO_GROUP")
data class SubTemplateCheckoutRadioGroupVO(
    val radioGroup: MutableList<RadioVO>? = null,
    val radioType: String? = null
) : CheckoutSubData(), VO
