/*
 * Grouped text-tags section for checkout that pairs a styled title and icon with RdsTagVO tags,
 * not CheckoutTagVO, plus a ViewStyle; all fields are nullable without defaults.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.RdsTagVO
import com.telvilia.mobile.foundation.dto.VO

@SubData(type = "CHECKOUT_SECTION_GROUP_TEXT_TAGS")
data class CheckoutTagsInfo(
        val title: List<TextAttributeVO>?,
        val icon: ImageVO?,
        val tag: List<RdsTagVO>?,
        val style: ViewStyle?
) : Data(), VO
