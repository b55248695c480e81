/*
 * Rolling text data: a list of text attributes, a start icon, timing settings and a style.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every field defaults to null, so an empty instance is valid.
 */
data class RollingTextVO(
    val text: List<TextAttributeVO>? = null,
    val startIcon: ImageVO? = null,
    val metaData: RollingInfoVO? = null,
    val style: StyleVO? = null
) : VO
