/*
 * Groups the display fields for checkout tags, all nullable, as Data and a VO.
 */
package com.telvilia.mobile.domain.order.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.RdsTagVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * There are no defaults, so every caller must pass all four values, even when a value is null.
 */
data class CheckoutTagsInfo(
    val title: List<TextAttributeVO>?,
    val icon: ImageVO?,
    val tag: List<RdsTagVO>?,
    val style: ViewStyle?
): Data(), VO
