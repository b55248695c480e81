/*
 * Bundles a tooltip widget's type, optional view references (wrapper, floating box, nudge bar), a
 * Rect, two flags and strategy info into one mutable data class that is both a DTO and
 * Serializable.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tooltipcontroller

import android.graphics.Rect
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.StrategyInfoVO
import com.telvilia.mobile.domain.sdp.presentation.view.widget.floatingmessagebox.FloatingMessageBox
import com.telvilia.mobile.domain.sdp.presentation.view.widget.multinudgebar.PDMultiNudgeBarView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tooltipmanager.TooltipWrapper
import com.telvilia.mobile.foundation.dto.DTO
import java.io.Serializable

/**
 * Every property is a var with a default, so a no-argument instance is allowed: rect starts as an
 * empty Rect, isAbandoned as false and showAfterCalculated as true. The data class's equals also
 * compares the view references.
 */
data class ToolTipWidgetModel(
    var type: ToolTipWidgetType? = null,
    var tooltipWrapper: TooltipWrapper? = null,
    var floatingMessageBox: FloatingMessageBox? = null,
    var nudgeBarView: PDMultiNudgeBarView? = null,
    var rect: Rect = Rect(),
    var isAbandoned: Boolean = false,
    var showAfterCalculated: Boolean = true,
    var strategyInfo: StrategyInfoVO? = null
) : DTO, Serializable
