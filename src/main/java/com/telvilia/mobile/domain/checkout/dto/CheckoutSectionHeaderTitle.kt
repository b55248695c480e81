/*
 * Checkout section header of styled title text and an end button; both are nullable but have no
 * defaults, so callers must pass each.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

@SubData(type = "CHECKOUT_SECTION_HEADER_TITLE")
data class CheckoutSectionHeaderTitle(
        val title: List<TextAttributeVO>?,
        val endButton: CheckoutEndButtonVO?
) : Data(), VO
