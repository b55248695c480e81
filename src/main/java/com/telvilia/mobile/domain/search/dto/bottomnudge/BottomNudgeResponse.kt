/*
 * Pairs a main nudge with an additional one, and either may be null.
 */
package com.telvilia.mobile.domain.search.dto.bottomnudge

import com.telvilia.mobile.common.dto.search.NudgingData

data class BottomNudgeResponse(
    val nudge: NudgingData?,
    val nudgeAdditional: NudgingData?
)
