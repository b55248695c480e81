/*
 * Carries a seller region's optional flag image, text descriptions, logging data and style as a
 * DTO.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.DTO

/**
 * All properties default to null, so any subset may be present.
 */
data class SellerRegionInfo(
    val regionFlagImage: ProductDetailImage? = null,
    val descriptions: List<TextAttributeVO>? = null,
    val logging: LoggingVO? = null,
    val style: StyleVO? = null
) : DTO
