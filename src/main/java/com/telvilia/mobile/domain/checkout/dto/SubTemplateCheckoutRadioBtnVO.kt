/*
 * Models one checkout radio option as a data class: title, subTitle, badges, endButton and code
 * have no defaults and must be passed, selected defaults to false, and enabled and briefTips
 * default to null.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

@SubData(type = "SUB_CHECKOUT_RADIO_BUTTON_WITH_ICON")
data class SubTemplateCheckoutRadioBtnVO(
    val title: List<TextAttributeVO>?,
    val subTitle: List<TextAttributeVO>?,
    val badges: List<ImageVO>?,
    val endButton: CheckoutEndButtonVO?,
    val selected: Boolean? = false,
    val code: String?,
    val enabled: Boolean? = null,
    val briefTips: CheckoutAddressBriefTipsVO? = null
) : CheckoutSubData(), VO
