/*
 * Pairs the similar-item widget with a map of LegoPieceVO entries keyed by string; both default to
 * null when absent.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.mobile.foundation.dto.VO

data class SimilarItemsVO(
        val similarItemRecommendationsWidget: SimilarItemWidgetVO? = null,
        val layoutMap: Map<String, LegoPieceVO<*>>? = null
) : VO
