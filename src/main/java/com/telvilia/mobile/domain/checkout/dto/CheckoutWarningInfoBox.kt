/*
 * Models a checkout warning box: optional background color, leading icon, styled content and link.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Tagged with the type key CHECKOUT_WARNING_INFO_BOX via SubData; every field defaults to null.
 */
@SubData(type = "CHECKOUT_WARNING_INFO_BOX")
data class CheckoutWarningInfoBox(
    val backgroundColor: String? = null,
    val startIcon: ImageVO? = null,
    val content: List<TextAttributeVO>? = null,
    val linkInfo: CheckoutLinkInfoVO? = null
): Data(), VO
