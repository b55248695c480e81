/*
 * Builds one hidden TooltipV2 next to a shortcut view and shows it under an anchor when the
 * exposure repository allows. create() places the tooltip in the RelativeLayout that holds the
 * given parent view. setTooltipInfo() must then store the content and anchor, because show() does
 * nothing while that info is null. Display is posted to the anchor: it rebinds the content and
 * click handlers, re-adds the tooltip to its parent, positions it and makes it visible, and can
 * hide it again after a delay. A user dismissal is recorded in the repository before the tooltip
 * hides.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut

import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.RelativeLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.data.repository.ShortcutTooltipExposureRepository
import com.telvilia.mobile.common.dto.TooltipNudgeDataVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.bindTooltipWithDefaults
import com.telvilia.mobile.rds.parts.TooltipV2

/**
 * Shortcut 영역의 Tooltip을 관리합니다.
 */
class ShortcutTooltipHandler private constructor(
        private val tooltip: TooltipV2?,
        private val exposureRepository: ShortcutTooltipExposureRepository
) {
    /**
     * Called from both the end icon and the tooltip body. The dismissal is recorded before hiding,
     * and hiding only sets GONE, so the view stays attached for a later show().
     */
    fun dismissByUser() {
        exposureRepository.recordTooltipDismissal()
        hide()
    }

    data class ToolTipInfo(
            val data: TooltipNudgeDataVO,
            val anchor: View
    )

    /**
     * Replaced only by a non-null vo. A null vo hides the tooltip but keeps the previous info, so
     * a later show() can display that info again.
     */
    private var tooltipInfo: ToolTipInfo? = null
    /**
     * Captured once at construction from the params that createTooltip() attached;
     * reattachToParent() re-adds the view with them.
     */
    private var savedLayoutParams: ViewGroup.LayoutParams? = null
    private var savedParent: ViewParent? = null

    init {
        if (tooltip != null) {
            // `reattachToParent()`에서 재사용하기 위해 레이아웃 정보를 저장합니다.
            savedLayoutParams = tooltip.layoutParams
            savedParent = tooltip.parent
        }
    }

    fun hide() {
        tooltip?.visibility = View.GONE
    }

    fun setTooltipInfo(vo: TooltipNudgeDataVO?, anchor: View) {
        if (vo != null) {
            tooltipInfo = ToolTipInfo(vo, anchor)
        } else {
            hide()
        }
    }

    /**
     * Displays nothing when the repository refuses, when no tooltip could be created, or when no
     * info has been set.
     */
    fun show() {
        if (exposureRepository.canShowTooltip()) {
            showTooltip(tooltip, tooltipInfo)
        }
    }

    /**
     * Centers the tooltip over the anchor's screen x and clamps only its left edge. Example at 3
     * px per dp: an anchor at x=30 that is 100 px wide, with a 300 px tooltip, gives 30 - (300 -
     * 100) / 2 = -70. The 18 dp margin is 54 px, so the arrow offset becomes -70 - 54 = -124 and
     * the left margin 54. measure(0, 0) asks for the unconstrained natural size.
     */
    private fun positionTooltip(view: View, tooltipView: TooltipV2) {
        tooltipView.measure(0, 0)

        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val desiredLeftPosition = location[0] - (tooltipView.measuredWidth - view.measuredWidth) / 2
        val arrowOffset = 18
        var left = desiredLeftPosition
        val margin = Dp.viewToPixels(tooltipView, arrowOffset)

        if (desiredLeftPosition < margin) {
            tooltipView.setArrowOffset(desiredLeftPosition - margin)
            left = margin
        } else {
            tooltipView.setArrowOffset(0)
        }

        // The top margin of the anchor's measured height counts from the top edge fixed by the
        // ALIGN_TOP rule. Params that are not margin params leave the position unchanged.
        val layoutParams = tooltipView.layoutParams as? ViewGroup.MarginLayoutParams
        if (layoutParams != null) {
            layoutParams.leftMargin = left
            layoutParams.topMargin = view.measuredHeight
            tooltipView.layoutParams = layoutParams
        }
    }

    private fun showTooltip(tooltipView: TooltipV2?, info: ToolTipInfo?) {
        tooltipView?.let { tooltip ->
            info?.let {
                val anchor = it.anchor
                val content = it.data.content

                // Deferred through the anchor's message queue, so binding, measuring and reading
                // screen positions happen later on the UI thread rather than inside show().
                anchor.post {
                    tooltip.bindTooltipWithDefaults(content)
                    tooltip.arrowPosition = TooltipV2.ArrowPosition.TOP
                    tooltip.setEndIconTouchListener { _: View? ->
                        dismissByUser()
                    }
                    ClickHookDispatcher.setOnClickListener(tooltip) { _: View? ->
                        dismissByUser()
                    }
                    // Re-adding makes the tooltip the last child, so it draws over its siblings;
                    // this happens before its margins are set.
                    reattachToParent()
                    positionTooltip(anchor, tooltip)
                    tooltip.visibility = View.VISIBLE

                    // exposeDuration is in seconds: 3 hides after 3000 ms, 0 posts the hide with
                    // no delay, and -1 or lower keeps the tooltip until it is dismissed.
                    val exposureTime = it.data.exposeDuration
                    if (exposureTime > -1L) {
                        tooltip.postDelayed({ hide() }, exposureTime * 1000)
                    }
                }
            }
        }

    }

    /**
     * Does nothing when the tooltip is absent or is not inside a ViewGroup.
     */
    private fun reattachToParent() {
        tooltip?.let {
            (it.parent as? ViewGroup)?.run {
                removeView(it)
                addView(it, savedLayoutParams)
            }
        }
    }

    companion object {
        /**
         * parent must be a View whose own parent is a RelativeLayout. Otherwise the handler holds
         * no tooltip and its show and hide calls display nothing.
         */
        @JvmStatic
        fun create(parent: ViewParent?, exposureRepository: ShortcutTooltipExposureRepository): ShortcutTooltipHandler {
            val tooltip = createTooltip(parent)
            return ShortcutTooltipHandler(tooltip, exposureRepository)
        }

        /**
         * The new tooltip gets id shortcut_tooltip, starts GONE and is aligned to the top of
         * anchorView. Any child already holding that id is removed first, so repeated create()
         * calls keep a single tooltip in the layout.
         */
        private fun createTooltip(parent: ViewParent?): TooltipV2? {
            (parent as? View)?.let { anchorView ->
                (anchorView.parent as? RelativeLayout)?.let { parentView ->
                    val params = RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        addRule(RelativeLayout.ALIGN_TOP, anchorView.id)
                    }

                    return TooltipV2.createTooltip(parentView.context, TooltipV2.Style.SMALL).apply {
                        id = R.id.shortcut_tooltip
                        visibility = View.GONE
                    }.also { tooltip ->
                        parentView.run {
                            // 기존 Tooltip을 제거한 뒤 새 Tooltip을 추가합니다.
                            removeView(findViewById(R.id.shortcut_tooltip))
                            addView(tooltip, params)
                        }
                    }
                }
            }

            return null
        }

    }
}
