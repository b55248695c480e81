/*
 * Carries one delivery flex-box item: a widget, the deprecated flexBox and benefitList fields, and
 * a margin, all defaulting to null.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.dto.widget.MarginVO

/**
 * Each instance, copies included, builds its own RollingBadgeHeaderTriggerPointDelegate, which the
 * generated equals ignores.
 */
data class DeliveryFlexBoxItemDTO(val widget: UWidgetVO? = null,
                                  @Deprecated("should use widget") val flexBox: FlexBoxVO? = null,
                                  @Deprecated("should use widget") val benefitList: List<FlexBoxVO>? = null,
                                  val margin: MarginVO? = null) : BaseItemDTO(), RollingBadgeHeaderTriggerPoint by RollingBadgeHeaderTriggerPointDelegate() {
}
