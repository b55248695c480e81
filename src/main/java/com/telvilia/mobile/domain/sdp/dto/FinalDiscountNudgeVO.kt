package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.DTO

/**
 * 넛지 배너 표시를 위한 VO.
 */
data class FinalDiscountNudgeVO(
    val discountImage: ProductDetailImage? = null,
    val discountText: List<TextAttributeVO>? = null,
    val discountInfoDescription: List<TextAttributeVO>? = null,
    val style: StyleVO? = null,
) : DTO
