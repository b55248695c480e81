/*
 * Describes a styled title made of text attributes, shown over a background image.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * There are no defaults, so callers pass all three fields, though each may be null.
 */
data class ImageBackgroundTitleVO(
    val image: ImageVO?,
    val title: List<TextAttributeVO?>?,
    val style: StyleVO?
) : Serializable, VO
