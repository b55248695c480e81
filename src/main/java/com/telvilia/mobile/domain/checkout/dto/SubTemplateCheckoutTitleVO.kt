/*
 * Holds a checkout section header's styled title and subtitle plus an optional description; every
 * field defaults to null, so any may be left out.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

@SubData(type = "SUB_CHECKOUT_SECTION_HEADER_TITLE")
data class SubTemplateCheckoutTitleVO(

    val title: List<TextAttributeVO>? = null,

    val subTitle: List<TextAttributeVO>? = null,

    val description: Description? = null
) : CheckoutSubData(), VO
