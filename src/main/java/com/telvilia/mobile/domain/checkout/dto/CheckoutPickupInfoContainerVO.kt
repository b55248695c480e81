/*
 * Models the checkout pickup section as a border flag plus a list of sub-data entries.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.foundation.dto.VO

/**
 * Tagged with the pickup section type; showBorder defaults to true, while the list defaults to
 * null.
 */
@SubData(type = "CHECKOUT_SECTION_PICKUP")
data class CheckoutPickupInfoContainerVO(
    val showBorder: Boolean? = true,
    val subTemplateList: List<CheckoutSubData>? = null
) : Data(), VO
