/*
 * Describes a payment info event button with styled text, a view style and click behaviour.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * No field has a default, so all three must be passed, null included.
 */
@SubData(type = "CHECKOUT_PAYINFO_EVENT_BTN")
data class CheckoutPayInfoEventBtn(
        val text: List<TextAttributeVO>?,
        val style: ViewStyle?,
        val clickableInfo: ClickableInfo?) : CheckoutSubData(), VO
