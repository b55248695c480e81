/*
 * Carries the same two nullable NudgingData fields as BottomNudgeResponse.
 */
package com.telvilia.mobile.domain.search.dto.bottomnudge

import com.telvilia.mobile.common.dto.search.NudgingData

data class BottomNudgeUpdate(
    val nudge: NudgingData?,
    val nudgeAdditional: NudgingData?
)
