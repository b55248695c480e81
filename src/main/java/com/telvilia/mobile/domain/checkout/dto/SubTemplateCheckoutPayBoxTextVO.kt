/*
 * Carries a checkout pay-box title as text attributes; titleName has no default, so each
 * construction must pass it, null included.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

@SubData(type = "SUB_CHECKOUT_PAY_BOX_TEXT_FIELD")
data class SubTemplateCheckoutPayBoxTextVO(
        val titleName : List<TextAttributeVO>?
) : CheckoutSubData(), VO
