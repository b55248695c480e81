/*
 * Shows a BusinessTooltip in a PopupWindow next to an anchor view, using TooltipNudgeDataVO for
 * gravity, offsets, animation, exposure duration and logging. bind must run first to store the
 * data, anchor and tooltip; show then posts a runnable on the anchor that computes a screen
 * position, opens the window, reveals the tooltip and sends exposure logs. The position is clamped
 * to the display, and if the tooltip would cover the anchor, the arrow side is flipped once and
 * the position recomputed. After the exposure time, either the after-exposure action runs or the
 * tooltip is hidden.
 */
package com.telvilia.mobile.commonui.business.tooltip

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.dto.TooltipNudgeDataVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.commonui.widget.util.createShowAnimation
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.parts.util.setVisible

class BusinessTooltipPopupView(private val context: Context) : PopupWindow(context) {
    private var tooltip: BusinessTooltip? = null
    private var anchorView: View? = null
    private var nudgeData: TooltipNudgeDataVO? = null

    init {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        animationStyle = -1 // default animation

        // Runs on every dismissal, including outside touches enabled in bind, so the tooltip never
        // keeps animating after the window is gone.
        setOnDismissListener {
            tooltip?.animation?.cancel()
            tooltip?.hide()
        }
    }

    /**
     * Returns the tooltip's top-left corner in screen pixels, or (-1, -1) with no anchor; isAfter
     * is true only on the single recursive call after an arrow flip.
     */
    private fun computePosition(anchorView: View?, isAfter: Boolean = false): Point {
        anchorView ?: return Point(-1, -1)

        val position = IntArray(2).apply{ anchorView.getLocationOnScreen(this) }

        // The tooltip is measured here because it may not be laid out yet, and its measured size
        // drives every offset below.
        tooltip?.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

        val offsetX = (nudgeData?.offsetX ?: 0).dpToPixels(context)
        val offsetY = (nudgeData?.offsetY ?: 0).dpToPixels(context)
        val anchorWidth = anchorView.width
        val anchorHeight = anchorView.height
        val tooltipWidth = tooltip?.measuredWidth ?: 0
        val tooltipHeight = tooltip?.measuredHeight ?: 0

        // gravityX is used only for TOP and BOTTOM arrows. For example, CENTER with a 200px
        // tooltip over a 100px anchor gives -(200 - 100) / 2 = -50, centring it horizontally.
        val gravityX = when (nudgeData?.gravity) {
            TooltipNudgeDataVO.Gravity.CENTER -> -(tooltipWidth - anchorWidth) / 2
            TooltipNudgeDataVO.Gravity.LEFT -> -(tooltipWidth) / 2
            TooltipNudgeDataVO.Gravity.ALIGN_LEFT -> 0
            TooltipNudgeDataVO.Gravity.RIGHT -> anchorWidth - (tooltipWidth) / 2
            TooltipNudgeDataVO.Gravity.ALIGN_RIGHT -> anchorWidth - tooltipWidth
            else -> 0
        } + offsetX

        // gravityY is used only for LEFT and RIGHT arrows, so the tooltip shifts vertically beside
        // the anchor.
        val gravityY = when (nudgeData?.gravity) {
            TooltipNudgeDataVO.Gravity.CENTER -> -(tooltipHeight - anchorHeight) / 2
            TooltipNudgeDataVO.Gravity.TOP -> -(tooltipHeight) / 2
            TooltipNudgeDataVO.Gravity.BOTTOM -> anchorHeight - (tooltipHeight) / 2
            TooltipNudgeDataVO.Gravity.ALIGN_BOTTOM -> anchorHeight - tooltipHeight
            else -> 0
        } + offsetY

        // An arrow on the TOP puts the tooltip below the anchor: an anchor at y=500 with height 40
        // and offsetY 8 gives y=548. BOTTOM subtracts offsetY, so the gap grows above the anchor.
        val point = when (tooltip?.arrowPosition) {
            BusinessTooltip.ArrowPosition.LEFT -> Point(position[0] + anchorWidth + offsetX, position[1] + gravityY)
            BusinessTooltip.ArrowPosition.RIGHT -> Point(position[0] - tooltipWidth + offsetX, position[1] + gravityY)
            BusinessTooltip.ArrowPosition.TOP -> Point(position[0] + gravityX, position[1] + anchorHeight + offsetY)
            BusinessTooltip.ArrowPosition.BOTTOM -> Point(position[0] + gravityX, position[1] - tooltipHeight - offsetY)
            else -> Point(position[0] + offsetX, position[1] + offsetY)
        }

        if (point.x < 0) point.x = offsetX // min x
        if (point.y < 0) point.y = offsetY  // min y

        val rootWidth = context.resources.displayMetrics.widthPixels
        val rootHeight = context.resources.displayMetrics.heightPixels

        // The bounds come from the display metrics, so a tooltip wider than the screen ends up at
        // a negative x.
        if ((point.x + tooltipWidth) > rootWidth) { //max x
            point.x = (rootWidth - tooltipWidth) - offsetX
        }

        if ((point.y + tooltipHeight) > rootHeight) { // max y
            point.y = (rootHeight - tooltipHeight) - offsetY
        }

        // If the tooltip covers the anchor, flip the arrow side once and recompute
        if(!isAfter && overlapsAnchor(point, anchorWidth, anchorHeight, tooltipWidth, tooltipHeight) ){
            // An arrow position with no opposite leaves the point as it is, without recomputing.
            tooltip?.arrowPosition = when (tooltip?.arrowPosition) {
                BusinessTooltip.ArrowPosition.LEFT -> BusinessTooltip.ArrowPosition.RIGHT
                BusinessTooltip.ArrowPosition.RIGHT -> BusinessTooltip.ArrowPosition.LEFT
                BusinessTooltip.ArrowPosition.TOP -> BusinessTooltip.ArrowPosition.BOTTOM
                BusinessTooltip.ArrowPosition.BOTTOM -> BusinessTooltip.ArrowPosition.TOP
                else -> return point
            }

            // Passing true stops recursion after one flip, even if the flipped position still
            // overlaps.
            return computePosition(anchorView, true)
        }

        return point
    }

    /**
     * Reads the anchorView field, not a parameter, and returns false when it is null.
     * Rect.intersect is true only for a non-empty overlap, so a tooltip that only touches the
     * anchor's edge does not count.
     */
    private fun overlapsAnchor(point: Point, aWidth: Int, aHeight: Int, tWidth: Int, tHeight: Int): Boolean {
        return Rect(IntArray(2).run {
            anchorView?.getLocationOnScreen(this) ?: return false

            this[0]
        }, IntArray(2).run {
            anchorView?.getLocationOnScreen(this) ?: return false

            this[1]
        }, IntArray(2).run {
            anchorView?.getLocationOnScreen(this) ?: return false

            this[0]
        } + aWidth,
                IntArray(2).run{
                    anchorView?.getLocationOnScreen(this) ?: return false

                    this[1]
                } + aHeight)
                .intersect(Rect(point.x, point.y, point.x + tWidth, point.y + tHeight))
    }

    private fun showAtAnchor() {
        val anchorView = anchorView ?: return
        if(!ActivityUtil.isContextActivityAlive(context)){
            return
        }

        // Gravity.NO_GRAVITY lets x and y be taken as absolute screen coordinates.
        computePosition(anchorView).apply {
            TouchHookDispatcher.showPopupWindowAtLocation(this@BusinessTooltipPopupView, this@BusinessTooltipPopupView.anchorView, Gravity.NO_GRAVITY, x, y)
        }

        // A missing duration becomes 0, which schedules no exposure action.
        val exposeDuration = nudgeData?.exposeDuration ?: 0L
        val animation = nudgeData?.animation?.createShowAnimation { scheduleExposureAction(exposeDuration) }

        // With an animation, the view is made visible first, and the exposure timer starts from
        // the animation's callback rather than from the show call.
        if(animation != null){
            this@BusinessTooltipPopupView.tooltip?.setVisible()
            this@BusinessTooltipPopupView.tooltip?.startAnimation(animation)
        }else{
            tooltip?.show(exposeDuration, nudgeData?.onActionAfterExposureListener)
        }

        // sendExposureLogs
        ComponentLogFacade.sendExposureLogs(nudgeData?.logging)
    }

    /**
     * Kept as a field so hideTooltip can remove a post that has not run yet.
     */
    private val showRunnable = Runnable { showAtAnchor() }

    private fun scheduleExposureAction(exposeDuration: Long) {
        if (exposeDuration > 0) {
            tooltip?.postDelayed({ runExposureAction() }, exposeDuration)
        }
    }

    /**
     * When CommonABTestMap.isAfterExposureActionEnabled() is true and an action exists, the action
     * gets the tooltip's context and the tooltip stays shown; otherwise the tooltip is hidden.
     */
    private fun runExposureAction() {
        if(CommonABTestMap.isAfterExposureActionEnabled()){
            val action = nudgeData?.onActionAfterExposureListener
            if(action != null){
                tooltip?.context?.let(action)
                return
            }
        }
        hideTooltip()
    }

    /**
     * Must be called before show; the tooltip becomes the window's content view.
     */
    fun bind(tooltipVO: TooltipNudgeDataVO, anchorView: View, tooltip: BusinessTooltip?) {
        nudgeData = tooltipVO
        this.anchorView = anchorView
        this.tooltip = tooltip

        contentView = tooltip
        isOutsideTouchable = true
    }

    fun hideTooltip() {
        // Cancels a queued showAtAnchor so a hide called before it runs keeps the window closed.
        anchorView?.removeCallbacks(showRunnable)

        tooltip?.animation?.cancel()
        tooltip?.hide()

        dismiss()
    }

    /**
     * Posting on the anchor defers placement until the anchor has a size and screen location.
     * showAtAnchor checks the activity again because it may have died in between.
     */
    fun show() {
        anchorView ?: return
        if(!ActivityUtil.isContextActivityAlive(context)){
            return
        }

        anchorView?.post(showRunnable)
    }
}
