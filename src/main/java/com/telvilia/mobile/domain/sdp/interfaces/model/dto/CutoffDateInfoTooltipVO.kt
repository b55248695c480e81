package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * 상품출고 기준일 정보 Tooltip Data Model
 */
data class CutoffDateInfoTooltipVO(
        val image: ImageVO? = null,
        val description: List<TextAttributeVO>? = null
) : VO
