/*
 * Describes a horizontal radio group for checkout as a nullable list of radio options plus a type
 * string.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.foundation.dto.VO

/**
 * The annotation registers this class under its own type string, separate from the nullable type
 * field.
 */
@SubData(type = "CHECKOUT_HORIZONTAL_RADIO_GROUP")
data class CheckoutHorizontalRadioGroupVO(
        val radioGroup: List<RadioVO>?,
        val type: String?
): Data(), VO
