/*
 * Pairs a title with content, each a nullable TextAttributeVO list that defaults to null.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.DTO

data class FashionMeasurement(
        val title: List<TextAttributeVO>? = null,
        val content: List<TextAttributeVO>? = null
) : DTO
