/*
 * Checkout section header variant that adds a start icon, a subtitle and region info to the title;
 * every field defaults to null, so any subset may be present.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

@SubData(type = "CHECKOUT_SECTION_HEADER_TITLE_WITH_ICON")
data class CheckoutSectionHeaderTitleWithIcon(
        val startIcon: ImageVO? = null,
        val subTitle: List<TextAttributeVO>? = null,
        val title: List<TextAttributeVO>? = null,
        val region: RegionInfo? = null
) : Data(), VO
