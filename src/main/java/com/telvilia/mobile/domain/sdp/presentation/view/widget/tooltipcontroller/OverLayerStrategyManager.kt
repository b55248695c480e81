/*
 * Decides which floating message boxes, tooltips and nudge bars may show when their on-screen
 * bounds overlap. Callers register views with postStrategy and then call scheduleCalculation. Both
 * go through the same main-looper handler, so models posted before scheduling are added before the
 * calculation runs. runCalculation sorts models by priority, marks each lower-ranked model that
 * overlaps a kept one as abandoned, and shows the survivors. The pending-state set is a separate
 * group of flags that callers check with hasPendingStates.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tooltipcontroller

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.StrategyInfoVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ToolTip
import com.telvilia.mobile.domain.sdp.presentation.view.widget.floatingmessagebox.FloatingMessageBox
import com.telvilia.mobile.domain.sdp.presentation.view.widget.multinudgebar.PDMultiNudgeBarView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tooltipmanager.TooltipWrapper

import kotlin.math.abs
import kotlin.math.ceil

internal class OverLayerStrategyManager {

    /**
     * New models are inserted at index 0; abandoned models stay in the list until clear empties
     * it.
     */
    private var widgetModels = mutableListOf<ToolTipWidgetModel>()
    private val handler = Handler(Looper.getMainLooper())
    private val pendingStates = hashSetOf<PendingState>()

    private fun runCalculation() {
        if (widgetModels.isEmpty()) {
            return
        }
        if (widgetModels.size > 1) {
            // sortByDescending places null priorities last. Because the sort is stable, equal
            // priorities keep insertion order, which puts the newest first.
            widgetModels.sortByDescending { it.strategyInfo?.priority }
        }
        var idx = 0
        // Each surviving model abandons every later model that overlaps it, and skipped models
        // cannot knock out others. Example: A(3) overlaps B(2), B overlaps C(1), and A misses C,
        // so B is abandoned and C still shows.
        while (idx < widgetModels.size) {
            widgetModels[idx].also { model ->
                if (!model.isAbandoned) {
                    abandonOverlapping(idx)
                }
            }
            idx++
        }

        widgetModels.filter { !it.isAbandoned }
            .forEach { model ->
                showModel(model)
            }
        // This drops every message still queued on the handler, including postStrategy calls made
        // after scheduling, so those models are never added.
        handler.removeCallbacksAndMessages(null)
    }

    private fun abandonOverlapping(idx: Int) {
        widgetModels.drop(idx + 1)
            .filter { !it.isAbandoned }
            .forEach { model ->
                if (isOverlapping(model.rect, widgetModels[idx].rect)) {
                    model.isAbandoned = true
                }
            }
    }

    // Two rects overlap when their centers are closer than half of their combined size on both axes.
    fun isOverlapping(rectA: Rect, rectB: Rect): Boolean {
        // A center is left plus half the width rounded up. Example: left 10 and width 5 give 13.
        val posAX = rectA.left + ceil(rectA.width() / 2f).toDouble()
        val posAY = rectA.top + ceil(rectA.height() / 2f).toDouble()
        val posBX = rectB.left + ceil(rectB.width() / 2f).toDouble()
        val posBY = rectB.top + ceil(rectB.height() / 2f).toDouble()
        val diffHorizontal = abs(posAX - posBX)
        val diffVertical = abs(posAY - posBY)
        // The test uses strict less-than, so edges that only touch do not count. Example: left 0
        // and left 10, both width 10, give centers 5 and 15; 10*2 < 20 is false. A zero-size rect
        // against a zero-size one never overlaps.
        return (diffHorizontal * 2 < rectA.width() + rectB.width()) && (diffVertical * 2 < rectA.height() + rectB.height())
    }

    private fun showModel(model: ToolTipWidgetModel) {
        // Models posted with showAfterCalculated false still take part in overlap checks and can
        // abandon others, but they are not shown here.
        if (!model.showAfterCalculated) {
            return
        }

        when (model.type) {
            ToolTipWidgetType.FLOATING_MESSAGE_BOX -> {
                model.floatingMessageBox?.also { floatingMesWidget ->
                    if (!floatingMesWidget.needDelayToShow && !floatingMesWidget.showState) {
                        floatingMesWidget.showState = true
                    }
                }
            }
            ToolTipWidgetType.TOOLTIP              -> {
                // A null wrapper yields null, which is not VISIBLE, but the safe-call assignment
                // then does nothing.
                model.tooltipWrapper?.visibility.let {
                    if (it != View.VISIBLE) {
                        model.tooltipWrapper?.visibility = View.VISIBLE
                    }
                }
            }
            ToolTipWidgetType.NUDGE                -> {
                model.nudgeBarView?.visibility.let {
                    if (it != View.VISIBLE) {
                        model.nudgeBarView?.show()
                    }
                }
            }
            else                                   -> {}
        }
    }

    /**
     * Bounds are read when the posted block runs, not when postStrategy is called. A view with no
     * layout yet gets a zero-size rect.
     */
    private fun addModel(view: View, type: ToolTipWidgetType, strategyInfo: StrategyInfoVO, showAfterCalculated: Boolean) {
        val locationOnScreen = IntArray(2)
        view.getLocationOnScreen(locationOnScreen)
        val left = locationOnScreen[0]
        val top = locationOnScreen[1]
        val right = left + view.width
        val bottom = top + view.height
        ToolTipWidgetModel().apply {
            this.type = type
            when (type) {
                ToolTipWidgetType.TOOLTIP              -> {
                    tooltipWrapper = view as? TooltipWrapper
                }
                ToolTipWidgetType.FLOATING_MESSAGE_BOX -> {
                    floatingMessageBox = view as? FloatingMessageBox
                }
                ToolTipWidgetType.NUDGE                -> {
                    nudgeBarView = view as? PDMultiNudgeBarView
                }
            }
            this.strategyInfo = strategyInfo
            this.showAfterCalculated = showAfterCalculated
            rect.set(left, top, right, bottom)
            if (!widgetModels.contains(this)) {
                widgetModels.add(index = 0, element = this)
            }
        }
    }

    /**
     * Abandoned models are not shown by the next calculation and cannot abandon others; views
     * already shown are left as they are.
     */
    fun abandonByType(viewType: ToolTipWidgetType) {
        widgetModels.filter { it.type == viewType }
            .forEach {
                it.isAbandoned = true
            }
    }

    fun postStrategy(view: View, viewType: ToolTipWidgetType, strategy: StrategyInfoVO, showAfterCalculated: Boolean = true) {
        handler.post {
            addModel(view, viewType, strategy, showAfterCalculated)
        }
    }

    /**
     * Null tips and null priorities count as 0, ties keep the earlier tip, and an empty list gives
     * null. Example: priorities [2, null, 5, 5] return the first 5.
     */
    fun getHighestPriorityTip(tooltips: List<ToolTip?>): ToolTip? {
        return tooltips.reduceOrNull { accumulator, next ->
            if ((accumulator?.strategyInfo?.priority ?: 0) < (next?.strategyInfo?.priority ?: 0)) next else accumulator
        }
    }

    /**
     * Queued postStrategy and scheduleCalculation posts are cancelled too; pendingStates is left
     * untouched.
     */
    fun clear() {
        widgetModels.clear()
        handler.removeCallbacksAndMessages(null)
    }

    fun scheduleCalculation() {
        handler.post {
            runCalculation()
        }
    }

    fun isViewActive(view: View, viewType: ToolTipWidgetType): Boolean {
        // Only the first model of the type is checked, abandoned or not. List order is newest
        // first until a calculation sorts it by priority.
        val widgetModel = widgetModels.firstOrNull { it.type == viewType }
        return when (viewType) {
            ToolTipWidgetType.FLOATING_MESSAGE_BOX -> widgetModel?.floatingMessageBox == view
            ToolTipWidgetType.TOOLTIP              -> widgetModel?.tooltipWrapper == view
            ToolTipWidgetType.NUDGE                -> widgetModel?.nudgeBarView == view
        }
    }

    fun removePendingState(state: PendingState) {
        // Because this is a set, adding the same state twice and then removing it once leaves
        // none.
        pendingStates.remove(state)
    }

    fun addPendingState(state: PendingState) {
        pendingStates.add(state)
    }

    fun hasPendingStates(): Boolean = pendingStates.isNotEmpty()

    enum class PendingState {
        NUDGE, Lapse
    }
}
