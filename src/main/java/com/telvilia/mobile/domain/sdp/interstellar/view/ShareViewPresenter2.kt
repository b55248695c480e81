/*
 * Drives a one-off share tooltip for the selected vendor item and sends share actions over the rx
 * bus. showTooltip checks the stored show count and the tooltip data, builds the display params,
 * raises the count and asks the view to report anchor layout. Each onAnchorLayout call then turns
 * the anchor's bounds into a screen position and publishes it. Once HIDE_TOOLTIP arrives, the view
 * stops reporting layout and this instance publishes no further positions. bindShareInfo fills the
 * view and then wires its click listener.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.view.Gravity
import com.telvilia.mobile.common.dto.share.ShareInfoVO
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.common.model.preference.SdpSharedPref
import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel
import com.telvilia.mobile.domain.sdp.interstellar.presenter.SdpPresenter
import com.telvilia.mobile.domain.sdp.interstellar.widget.tooltip.TooltipParams
import com.telvilia.mobile.domain.sdp.util.rxbus.Action
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionProcessor
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData
import com.telvilia.mobile.rds.parts.Tooltip

class ShareViewPresenter2(instanceId: Int) : SdpPresenter<ShareViewInterface2, SdpModel>(instanceId) {
    /**
     * Chooses whether the tooltip sits below or above the anchor. It sets both the arrow end in
     * showTooltip and the direction of the offset in onAnchorLayout.
     */
    var tooltipLocation: ShareTooltipLocation = ShareTooltipLocation.BOTTOM
    // Gap between the anchor and the tooltip
    var verticalOffset: Int = 0

    /**
     * Kept in SdpSharedPref, so the limit holds across presenter instances. Every read and write
     * goes straight to the preferences.
     */
    var showCount: Int
        get() = SdpSharedPref.getInt(TOOLTIP_SHOW_COUNT, 0)
        set(value) = SdpSharedPref.putInt(TOOLTIP_SHOW_COUNT, value)
    private var tooltipShowing: Boolean = false
    /**
     * Set only by HIDE_TOOLTIP and never cleared here, so after the first hide this instance
     * publishes no more positions.
     */
    private var tooltipHidden: Boolean = false

    /**
     * Allows a show while fewer than TOOLTIP_SHOW_COUNT_MAX shows are recorded, and only when the
     * selected item has a tooltip. For example, counts 0, 1 and 2 pass and 3 blocks.
     */
    private fun canShowTooltip(): Boolean {
        return showCount < TOOLTIP_SHOW_COUNT_MAX &&
            model.selectedVendorItem.shareInfo?.tooltip != null
    }

    /**
     * Writing the maximum, rather than adding one, makes a user's close block every later show at
     * once.
     */
    private fun onTooltipClosed() {
        SdpSharedPref.putInt(TOOLTIP_SHOW_COUNT, TOOLTIP_SHOW_COUNT_MAX)

        view.reset()
    }

    private fun pushTooltipPosition(position: TooltipParams.Position) {
        if (tooltipShowing && !tooltipHidden) {
            rxBus.publish(logTag, Action.UPDATE_RDS_TOOLTIP, position)
        }
    }

    fun showTooltip(arrowOffset: Int) {
        if (!canShowTooltip()) return

        val tooltip = model.selectedVendorItem.shareInfo?.tooltip ?: return

        // Without metadata nothing is shown, and the count stays as it was.
        if (tooltip.metadata == null) return

        // Must be set before the view starts reporting layout, or onAnchorLayout would drop the
        // first positions.
        tooltipShowing = true

        val display = TooltipParams.Display.Builder(SCREEN_NAME).apply {
            setText(SpannedUtil.getSpannedString(tooltip.descriptions))
            setDuration(tooltip.metadata?.fadingDuration)
            // The arrow points back at the anchor. A tooltip above the anchor gets a bottom arrow,
            // and one below gets a top arrow.
            when (tooltipLocation) {
                ShareTooltipLocation.TOP -> setArrowPosition(Tooltip.ArrowPosition.BOTTOM_END)
                ShareTooltipLocation.BOTTOM -> setArrowPosition(Tooltip.ArrowPosition.TOP_END)
            }
            setClickAction { onTooltipClosed() }
            setArrowOffset(arrowOffset)
        }.build()

        // Counted when the tooltip is built, not when the user closes it, so three calls use up
        // the limit even without a close.
        showCount += 1

        view.attachLayoutListener()

        rxBus.publish(logTag, Action.INIT_RDS_TOOLTIP, display)
    }

    fun onAnchorLayout(left: Int, top: Int, right: Int, bottom: Int) {
        if (!tooltipShowing) return

        // This top shadows the parameter. BOTTOM puts the tooltip's top edge below the anchor:
        // bottom 400 and offset 8 give 408. TOP measures upward: top 100 gives 92. Both align
        // horizontally with the anchor's right edge.
        val (top, gravity) = when (tooltipLocation) {
            ShareTooltipLocation.BOTTOM -> (bottom + verticalOffset) to (Gravity.BOTTOM or Gravity.RIGHT)
            ShareTooltipLocation.TOP -> (top - verticalOffset) to (Gravity.TOP or Gravity.RIGHT)
        }

        val position = TooltipParams.Position(SCREEN_NAME, right, top, gravity)
        pushTooltipPosition(position)
    }

    fun openShareDialog() {
        rxBus.publish(logTag, Action.OPEN_SHARE_DIALOG)
    }

    fun bindShareInfo(shareInfo: ShareInfoVO?) {
        view.setData(shareInfo)
        view.initClickListener()
    }

    override fun createModel(instanceId: Int): SdpModel {
        return InstanceManager.getSdpModel(instanceId)
    }

    /**
     * On HIDE_TOOLTIP the view stops reporting layout and both flags flip. pushTooltipPosition
     * then ignores any later onAnchorLayout call.
     */
    override fun bindActions() {
        subscribeAction(Action.HIDE_TOOLTIP, object : ActionProcessor<EmptyData>() {
            override fun process(emptyData: EmptyData) {
                view.removeLayoutListener()
                tooltipShowing = false
                tooltipHidden = true
            }
        })
    }

    companion object {
        private const val SCREEN_NAME = "SHARE2"
        private const val TOOLTIP_SHOW_COUNT = "SHARE_SHOW_COUNT"
        private const val TOOLTIP_SHOW_COUNT_MAX = 3
    }
}
