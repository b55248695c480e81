/*
 * Holds benefit usage body content: an optional icon paired with a first text list, plus a second
 * text list.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * No defaults, so every argument must be passed, even when null.
 */
data class BenefitUsageBodyContentVO(
    val firstTextIcon: ImageVO?,
    val firstTextList: List<TextAttributeVO>?,
    val secondTextList: List<TextAttributeVO>?) : VO
