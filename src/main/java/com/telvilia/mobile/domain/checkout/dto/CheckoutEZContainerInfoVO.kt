/*
 * Holds a list of checkout sub-data items for one section, whose type string comes from @SubData.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.foundation.dto.VO

@SubData(type = "CHECKOUT_SECTION_EZWAY")
data class CheckoutEZContainerInfoVO(
        val subTemplateList: List<CheckoutSubData>? = null) : Data(), VO
