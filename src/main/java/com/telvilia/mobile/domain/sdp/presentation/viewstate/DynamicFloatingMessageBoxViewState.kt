/*
 * Screen state for a floating message box rendered from a generic UWidgetVO, carrying the
 * over-layer strategy manager, strategy and exposure data, and flags for delay and scroll
 * animation.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewstate

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.mobile.common.exposurestrategy.ExposureStrategyVO
import com.telvilia.mobile.domain.sdp.dto.FloatingNudgeContentType
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.StrategyInfoVO
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tooltipcontroller.OverLayerStrategyManager
import com.telvilia.mobile.foundation.arch.ViewState

/**
 * needHideWhenNoDelay is the only var; as a constructor property it still feeds equals, hashCode
 * and copy, so mutating it changes equality.
 */
data class DynamicFloatingMessageBoxViewState(
    val overLayerStrategyManager: OverLayerStrategyManager,
    val messageBox: UWidgetVO? = null,
    val strategyInfo: StrategyInfoVO? = null,
    val exposureStrategy: ExposureStrategyVO? = null,
    val needDelayToShow: Boolean = false,
    var needHideWhenNoDelay: Boolean = false,
    val scrollAnimation: Boolean? = null,
    val floatingNudgeContentType: FloatingNudgeContentType? = null,
    val floatingNudgeBoundViewId: String? = null,
) : ViewState
