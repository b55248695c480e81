/*
 * Title and description as nullable text attribute lists without defaults; it implements DTO, not
 * VO.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.DTO

data class TitleAndDescriptionVO(
        val title : List<TextAttributeVO>?,
        val description : List<TextAttributeVO>?
) : DTO
