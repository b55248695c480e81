/*
 * Holds the data for one card banner item: a background, two flex box layouts, a widget, two view
 * keys, expand and hide flags, an exposure strategy and an action. Every field is nullable with a
 * null default, so any of them may be left out.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.exposurestrategy.ExposureStrategyVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.foundation.dto.VO

data class WowCardBannerFlexBoxDTO(
    val background: Background? = null,
    val flexBox: FlexBoxVO? = null,
    val expandedFlexBox: FlexBoxVO? = null,
    val widget: UWidgetVO? = null,
    val collapseViewKey: String? = null,
    val visitViewKey: String? = null,
    val isDefaultExpanded: Boolean? = null,
    val hideOnVisit: Boolean? = null,
    val exposureStrategy: ExposureStrategyVO? = null,
    val action: ActionInfo? = null
) : BaseItemDTO() {
    /**
     * Nested VO value holding a radius, two colors and an angle, all optional; colors are plain
     * Strings and no format is checked here.
     */
    data class Background(
        val radius: Int? = null,
        val startColor: String? = null,
        val endColor: String? = null,
        val angle: Int? = null
    ) : VO
}
