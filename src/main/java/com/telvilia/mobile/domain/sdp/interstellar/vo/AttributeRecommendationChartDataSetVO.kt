/*
 * Describes one chart entry: label text, a color string, and an integer value that defaults to 0.
 */
package com.telvilia.mobile.domain.sdp.interstellar.vo

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class AttributeRecommendationChartDataSetVO (
        val label: List<TextAttributeVO>? = null,
        val color: String? = null,
        val value: Int = 0
) : VO
