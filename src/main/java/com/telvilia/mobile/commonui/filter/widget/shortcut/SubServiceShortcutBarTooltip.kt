/*
 * Shows filter tooltip text in a transparent PopupWindow placed below an anchor view. The
 * constructor builds a Tooltip styled by the action Type, wires tap-to-dismiss and schedules a
 * collapse. show() then posts placement to the anchor and makes the view visible. TOOLTIP uses a
 * fixed offset from the anchor, and TOOLTIP_DYNAMIC picks the arrow side and x position from where
 * the anchor sits on screen. Any other type opens no popup.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.dto.search.FilterTooltipVO
import com.telvilia.mobile.common.dto.search.filter.FilterContentAction.Type
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.Tooltip

class SubServiceShortcutBarTooltip(
        tooltip: FilterTooltipVO,
        type: Type,
        anchor: View
) : PopupWindow(anchor.context) {

    private val tooltipView: Tooltip
    private val tooltipData = tooltip
    private val type = type
    private val anchor = anchor

    init {
        // Animation style 0 opens and closes the window without animation. Outside touches dismiss
        // it, and the transparent background leaves only the tooltip visible.
        animationStyle = 0
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        elevation = 0F

        tooltipView = Tooltip(anchor.context).apply {
            setText(SpannedUtil.buildSpannableList(context, tooltip.text))

            // TOOLTIP_DYNAMIC only sets the small style here, because showDynamicAtAnchor()
            // chooses its arrow at show time. Other types keep the Tooltip defaults.
            when (type) {
                Type.TOOLTIP -> {
                    arrowPosition = Tooltip.ArrowPosition.TOP_CENTER
                }
                Type.TOOLTIP_DYNAMIC -> {
                    style = Tooltip.Style.SMALL
                }
                else -> {
                    //no-op
                }
            }

            visibility = View.INVISIBLE
        }

        // A tap dismisses the popup, and every dismissal, whether by tap or outside touch,
        // collapses the tooltip view through the listener below.
        ClickHookDispatcher.setOnClickListener(tooltipView) { dismiss() }
        setOnDismissListener { hideTooltip() }

        // The 5000 ms count starts at construction, not at show(), so any delay before showing
        // shortens the visible time.
        tooltipView.postDelayed({ hideTooltip() }, 5000L)

        contentView = tooltipView
    }

    private fun hideTooltip() {
        tooltipView.collapse(0)
    }

    /**
     * Splits on the anchor's screen x into three cases: within 60 dp of the left edge, ending
     * within 60 dp of the right edge, or in between. Example at 3 px per dp on a 1080 px screen:
     * an anchor at x=30 falls in the left case since 30 < 180. A 300 px tooltip is under 134 dp
     * (402 px), so it is centered at x = 30 + 201 - 150 = 81.
     */
    private fun showDynamicAtAnchor() {
        // Negative, so the popup overlaps the anchor's bottom edge by 6 dp.
        val tooltipTopMargin = -Dp.viewToPixels(anchor, 6)
        val anchorXY = IntArray(2)
        anchor.getLocationOnScreen(anchorXY)

        val screenWidth = DeviceInfoUtil.getScreenWidth(anchor.context)
        val startOfAnchor = anchorXY[0]
        val endOfAnchor = startOfAnchor + anchor.width

        // The unconstrained measure gives the natural width that every branch below uses.
        tooltipView.measure(0, 0)

        if (startOfAnchor < Dp.viewToPixels(anchor, 60)) {
            if (tooltipView.measuredWidth < Dp.viewToPixels(anchor, 134)) {
                tooltipView.arrowPosition = Tooltip.ArrowPosition.TOP_CENTER
                TouchHookDispatcher.showPopupWindowAtLocation(
                        this,
                        anchor,
                        Gravity.NO_GRAVITY,
                        anchorXY[0] + Dp.viewToPixels(anchor, 67) - tooltipView.measuredWidth / 2,
                        anchorXY[1] + anchor.height + tooltipTopMargin)
            } else {
                // Wide tooltips start at the anchor's left edge and shift the arrow by 67 dp
                // instead of moving the window.
                tooltipView.arrowPosition = Tooltip.ArrowPosition.TOP_START
                tooltipView.arrowOffset = Dp.viewToPixels(anchor, 67)
                TouchHookDispatcher.showPopupWindowAtLocation(
                        this,
                        anchor,
                        Gravity.NO_GRAVITY,
                        anchorXY[0],
                        anchorXY[1] + anchor.height + tooltipTopMargin)
            }
        } else if (endOfAnchor > screenWidth - Dp.viewToPixels(anchor, 60)) {
            // Right-side example at 3 px per dp on a 1080 px screen: an anchor at x=960 that is
            // 100 px wide ends at 1060, past 900. A 300 px tooltip is not under 48 dp (144 px), so
            // the arrow goes to the end with a 24 dp offset. The window starts at 960 + 273 - 300
            // = 933 and ends at the anchor's x plus 91 dp.
            if (tooltipView.measuredWidth < Dp.viewToPixels(anchor, 48)) {
                tooltipView.arrowPosition = Tooltip.ArrowPosition.TOP_CENTER
                TouchHookDispatcher.showPopupWindowAtLocation(
                        this,
                        anchor,
                        Gravity.NO_GRAVITY,
                        anchorXY[0] + Dp.viewToPixels(anchor, 67) - tooltipView.measuredWidth / 2,
                        anchorXY[1] + anchor.height + tooltipTopMargin)
            } else {
                tooltipView.arrowPosition = Tooltip.ArrowPosition.TOP_END
                tooltipView.arrowOffset = Dp.viewToPixels(anchor, 24)
                TouchHookDispatcher.showPopupWindowAtLocation(
                        this,
                        anchor,
                        Gravity.NO_GRAVITY,
                        anchorXY[0] + Dp.viewToPixels(anchor, 91) - tooltipView.measuredWidth,
                        anchorXY[1] + anchor.height + tooltipTopMargin)
            }
        } else {
            // Middle anchors use the same centering as narrow edge tooltips, around the point 67
            // dp right of the anchor's start.
            tooltipView.arrowPosition = Tooltip.ArrowPosition.TOP_CENTER
            TouchHookDispatcher.showPopupWindowAtLocation(
                    this,
                    anchor,
                    Gravity.NO_GRAVITY,
                    anchorXY[0] + Dp.viewToPixels(anchor, 67) - tooltipView.measuredWidth / 2,
                    anchorXY[1] + anchor.height + tooltipTopMargin)
        }
    }

    fun show() {
        // Posted to the anchor's queue, so the size and position reads happen after the caller's
        // current work on the UI thread.
        anchor.post {
            when (type) {
                Type.TOOLTIP -> {
                    // TOOLTIP places the window 20 dp left of the anchor's start and 6 dp above
                    // its bottom edge.
                    val tooltipLeftMargin = -Dp.viewToPixels(anchor, 20)
                    val tooltipTopMargin = -Dp.viewToPixels(anchor, 6)
                    val locationOnScreen = IntArray(2)
                    anchor.getLocationOnScreen(locationOnScreen)
                    TouchHookDispatcher.showPopupWindowAtLocation(this, anchor, Gravity.NO_GRAVITY,
                            locationOnScreen[0] + tooltipLeftMargin,
                            locationOnScreen[1] + anchor.height + tooltipTopMargin)
                }
                Type.TOOLTIP_DYNAMIC -> {
                    showDynamicAtAnchor()
                }
                else -> {
                    // no-op
                }
            }

            // Runs for every type, including types that opened no popup.
            tooltipView.visibility = View.VISIBLE
        }
    }
}
