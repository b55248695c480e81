/*
 * Describes a key-attributes block: a styled title, a per-page count, an inline-expand flag, and
 * full and preview attribute lists.
 */
package com.telvilia.mobile.common.dto.rds

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every property is nullable but has no default, so each must be passed, even as null.
 */
data class ProductKeyAttributesVO(
        val title: List<TextAttributeVO>?,
        val style: StyleVO?,
        val expandInLine: Boolean?,
        val numAttributesPerPage: Int?,
        val attributes: List<KeyAttributeVO>?,
        val previewAttributes: List<KeyAttributeVO>?
) : VO
