/*
 * Describes one option by its flex-box layout, widget, action and display flags.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.foundation.dto.VO

/**
 * selected defaults to false, but isFullScreen and isSelectable default to null, so unset flags
 * stay null rather than false.
 */
data class AppleCareOptionItemVO(
    val selected: Boolean? = false,
    val acsFlexBoxInfo: FlexBoxVO? = null,
    val acsWidget: UWidgetVO? = null,
    val action: ActionInfo? = null,
    val isFullScreen: Boolean? = null,
    val isSelectable: Boolean? = null
) : VO
