/*
 * Carries a seller region's flag image, text descriptions, logging data and style as one DTO.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.DTO

/**
 * Each field defaults to null, so an instance with no arguments is valid.
 */
data class SellerRegionInfo(
        val regionFlagImage: ProductDetailImage? = null,
        val descriptions: List<TextAttributeVO>? = null,
        val logging: LoggingVO? = null,
        val style: StyleVO? = null
) : DTO
