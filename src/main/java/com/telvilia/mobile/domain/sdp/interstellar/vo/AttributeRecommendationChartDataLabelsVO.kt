/*
 * Wraps the nullable list of data-set entries that AttributeRecommendationChartDataVO keeps as its
 * vertical axis.
 */
package com.telvilia.mobile.domain.sdp.interstellar.vo

import com.telvilia.mobile.foundation.dto.VO

data class AttributeRecommendationChartDataLabelsVO (
        val labels: List<AttributeRecommendationChartDataSetVO>? = null
) : VO
