/*
 * Holds a checkout link: its text as text attributes, an optional icon and click info.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * All properties default to null, so an empty link can be constructed.
 */
data class CheckoutLinkInfoVO(
    val text: List<TextAttributeVO>? = null,
    val icon: ImageVO? = null,
    val clickableInfo: ClickableInfo? = null
) : VO
