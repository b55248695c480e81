/*
 * Groups a nullable list of checkout sub-data entries into one item tagged with a sub-data type
 * string.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.foundation.dto.VO

@SubData(type = "CHECKOUT_PAY_BOX_V2")
data class AlternativePaymentContainerVO @JvmOverloads constructor(val subTemplateList: List<CheckoutSubData>? = null) : Data(), VO
