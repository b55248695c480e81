/*
 * Score display data: title and score text, a Float percentage, and color and defaultColor
 * strings, all null by default.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.DTO

data class QualitySellerScore(
    val title: List<TextAttributeVO>? = null,
    val percentage: Float? = null,
    val color: String? = null,
    val defaultColor: String? = null,
    val score: List<TextAttributeVO>? = null
) : DTO
