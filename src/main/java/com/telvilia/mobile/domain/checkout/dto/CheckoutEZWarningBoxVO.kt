/*
 * Describes a checkout warning box with a background color, a leading icon, body text as a list of
 * text attributes, and optional link info.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Because it extends CheckoutSubData, it can be an item in a list such as
 * CheckoutEZContainerInfoVO's subTemplateList.
 */
@SubData(type = "SUB_CHECKOUT_WARNING_INFO_BOX")
data class CheckoutEZWarningBoxVO(
        val backgroundColor: String? = null,
        val startIcon: ImageVO? = null,
        val content: List<TextAttributeVO>? = null,
        val linkInfo: CheckoutLinkInfoVO? = null) : CheckoutSubData(), VO
