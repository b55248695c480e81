/*
 * View state for a bottom nudge: a visibility flag plus a main and an additional nudge, both
 * optional.
 */
package com.telvilia.mobile.domain.search.presentation.viewstate

import com.telvilia.mobile.common.dto.search.NudgingData
import com.telvilia.mobile.foundation.arch.ViewState

data class BottomNudgeState(
    val visible: Boolean,
    val nudge: NudgingData?,
    val nudgeAdditional: NudgingData?
) : ViewState
