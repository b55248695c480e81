/*
 * Carries the display state of a relayout control: style, logging, tooltip, a default filter, the
 * item list and the selection indexes.
 */
package com.telvilia.mobile.domain.mlp.entity.local

import com.telvilia.mobile.common.dto.TooltipNudgeDataVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Only curSelectIndex and showToolTips are var, so they can change on an existing instance, and
 * both still count in equals and hashCode.
 */
data class RelayoutUiData(
    val style: StyleVO? = null,
    val logging: LoggingVO? = null,
    val tooltip: TooltipNudgeDataVO? = null,
    val defaultLayoutFilter: DefaultLayoutFilter? = null,
    val list: List<RelayoutItem>? = null,
    val selectedIndex: Int? = null,
    var curSelectIndex: Int? = null,
    var showToolTips: Boolean = true,
) : VO
