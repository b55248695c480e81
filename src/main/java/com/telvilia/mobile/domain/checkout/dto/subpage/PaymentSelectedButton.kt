/*
 * Pairs a styled title with a click target as a CheckoutSubData entry tagged with its own sub-data
 * type.
 */
package com.telvilia.mobile.domain.checkout.dto.subpage

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.checkout.dto.CheckoutSubData
import com.telvilia.mobile.domain.checkout.dto.ClickableInfo
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * The explicit constructor keyword adds nothing; both properties are nullable vars that default to
 * null, so an empty button is possible.
 */
@SubData(type = "PAY_BOX_BUTTON")
data class PaymentSelectedButton constructor(
        var title: List<TextAttributeVO>? = null,
        var clickableInfo: ClickableInfo? = null
) : CheckoutSubData(), VO, Serializable
