/*
 * Holds one option's selected state, its action, and a flex-box layout and a widget for drawing
 * it.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo

/**
 * selected defaults to null rather than false, so callers must handle an unset state apart from
 * true and false.
 */
data class ProductDetailACSOptionItemDTO(
    val selected: Boolean? = null,
    val action: ActionInfo? = null,
    val acsFlexBoxInfo: FlexBoxVO? = null,
    val acsWidget: UWidgetVO? = null
) : BaseItemDTO()
