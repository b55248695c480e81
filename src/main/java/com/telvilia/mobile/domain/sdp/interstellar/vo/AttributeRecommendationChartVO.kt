/*
 * Holds the parts of a chart block: title and subtitle as TextAttributeVO lists, a result, a
 * bottom message box and bottom buttons.
 */
package com.telvilia.mobile.domain.sdp.interstellar.vo

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.MessageBoxVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every property is nullable and defaults to null, so readers must handle any missing part.
 */
data class AttributeRecommendationChartVO(

    val title: List<TextAttributeVO>? = null,
    val subtitle: List<TextAttributeVO>? = null,
    val resultData: AttributeRecommendationChartResultVO? = null,
    val bottomMessageBox: MessageBoxVO? = null,
    val bottomButtons: AttributeRecommendationBottomButtonsVO? = null

): VO
