/*
 * Describes one checkout radio-button row: title and subtitle text runs, optional icon badges, an
 * end button and a code, tagged with its sub-data type string.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Selected defaults to false but enabled defaults to null, so a missing enabled value stays
 * distinct from false.
 */
@SubData(type = "CHECKOUT_RADIO_BUTTON_WITH_ICON")
data class  CheckoutRadioBtnWithIconVO(val title: List<TextAttributeVO>?,
                                       val subTitle: List<TextAttributeVO>?,
                                       val badges: List<ImageVO>?,
                                       val endButton: CheckoutEndButtonVO?,
                                       val selected: Boolean? = false,
                                       val code: String?,
                                       val enabled: Boolean? = null) : Data(), VO
