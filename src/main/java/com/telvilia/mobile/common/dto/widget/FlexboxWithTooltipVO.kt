/*
 * Pairs a flexbox layout with tooltip nudge data; either one may be null.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.dto.TooltipNudgeDataVO
import com.telvilia.mobile.foundation.dto.VO

data class FlexboxWithTooltipVO(
        val flexBox: FlexBoxVO? = null,
        val tooltip: TooltipNudgeDataVO? = null
) : VO
