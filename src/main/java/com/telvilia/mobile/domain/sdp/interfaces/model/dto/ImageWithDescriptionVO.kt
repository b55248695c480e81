/*
 * Combines a badge image, styled description text, an info icon carrying a title and description,
 * and logging data; unlike the other types here it implements DTO rather than VO.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.DTO

data class ImageWithDescriptionVO(
    val badge : ImageVO?,
    val description : List<TextAttributeVO>?,
    val infoIcon : TitleAndDescriptionVO?,
    val logging : LoggingVO?
): DTO
