/*
 * Pairs an optional start icon with a list of styled text parts, and both default to null.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

data class RegionInfo(
    val startIcon: ImageVO? = null,
    val text: List<TextAttributeVO>? = null
) : VO
