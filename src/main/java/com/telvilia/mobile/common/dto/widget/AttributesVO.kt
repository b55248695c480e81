/*
 * Holds the display data for one attribute cell: styled keyword and description text, trailing
 * sections, spacing values, colors, a link and a badge image.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * No property has a default, so callers must pass all eleven values and use null for any that are
 * absent.
 */
data class AttributesVO(
    val keyword: List<TextAttributeVO>?,
    val keywordStartMargin: Int?,
    val description: List<TextAttributeVO>?,
    val endSection: AttributeSectionVO?,
    val endSections: List<AttributeSectionVO>?,
    val endSectionMargin: Int?,
    val bottomBorderMargin: Int?,
    val backgroundColor: String?,
    val link: String?,
    val badge: ImageVO?,
    val cellHeight: Int?) : Serializable, VO
