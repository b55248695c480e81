/*
 * Screen state for a multi-nudge bar, holding the over-layer strategy manager and optional
 * strategy info.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewstate

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.StrategyInfoVO
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tooltipcontroller.OverLayerStrategyManager
import com.telvilia.mobile.foundation.arch.ViewState

/**
 * Both must be passed; strategyInfo may be null.
 */
data class MultiNudgeBarStrategyViewState(
    val overLayerStrategyManager: OverLayerStrategyManager,
    val strategyInfo: StrategyInfoVO?,
) : ViewState
