/*
 * Describes one radio option in a checkout payment box, with a styled title, a payment type
 * string, badge images, and selected and enabled flags.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * No field has a default, so each must be passed, though any may be null.
 */
@SubData(type = "SUB_CHECKOUT_PAYBOX_RADIO")
data class SubTemplatePayBoxRadioVO(

    val title: List<TextAttributeVO>?,

    val payType: String?,

    val badges: List<ImageVO>?,

    val selected: Boolean?,

    val enabled: Boolean?

) : CheckoutSubData(), VO
