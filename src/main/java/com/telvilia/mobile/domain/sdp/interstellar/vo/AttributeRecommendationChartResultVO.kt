/*
 * Carries one chart result: a type string, description text, the id of the recommended option,
 * vertical-axis metadata, and the list of data-set entries, all optional.
 */
package com.telvilia.mobile.domain.sdp.interstellar.vo

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class AttributeRecommendationChartResultVO (
        val type: String? = null,
        val description: List<TextAttributeVO>? = null,
        val recommendedOptionId: String? = null,
        val metaData: AttributeRecommendationChartDataVO? = null,
        val dataSet: List<AttributeRecommendationChartDataSetVO>? = null
) : VO
