/*
 * Holds chart metadata, which here is only the nullable vertical-axis label set.
 */
package com.telvilia.mobile.domain.sdp.interstellar.vo

import com.telvilia.mobile.foundation.dto.VO

data class AttributeRecommendationChartDataVO (
        val verticalAxis: AttributeRecommendationChartDataLabelsVO? = null
) : VO
