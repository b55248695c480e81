/*
 * Checkout address section payload whose only field is a nullable list of CheckoutSubData entries,
 * such as CheckoutSubTemplateGhostLog.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.foundation.dto.VO

@SubData(type = "CHECKOUT_SECTION_ADDRESS")
data class CheckoutSectionAddressContainerVO(
        val subTemplateList: List<CheckoutSubData>? = null
) : Data(), VO
