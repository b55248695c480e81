/*
 * Holds an optional list of text attributes with an optional image placed before it and another
 * after it.
 */
package com.telvilia.mobile.common.dto.product

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

data class TextAttributeWithImagesVO(
    val preImage: ImageVO?,
    val textAttr: List<TextAttributeVO>?,
    val postImage: ImageVO?
): VO
