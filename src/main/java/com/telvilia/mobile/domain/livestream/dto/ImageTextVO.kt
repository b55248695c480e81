/*
 * Pairs an optional list of styled text runs with an optional image as a value object; neither
 * field has a default.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

data class ImageTextVO (
    val text: List<TextAttributeVO>?,
    
    val image: ImageVO?
) :VO
