/*
 * Shows a TooltipV2 inside a transparent, unanimated popup positioned over an anchor view.
 * setTooltip sets the text, fixes the arrow at the bottom and schedules the popup to appear. hide
 * asks the tooltip to hide, and the tooltip's hidden event then dismisses the popup.
 */
package com.telvilia.mobile.domain.sdp.interstellar.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import com.telvilia.mobile.common.dto.widget.SpannedToolTipVO
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.TooltipV2

/**
 * 앵커 뷰 위쪽에 표시되는 툴팁.
 */
class HandleBarButtonTooltip(
    private val anchor: View
) : PopupWindow(anchor.context) {
    private val tooltip = TooltipV2.create(anchor.context, TooltipV2.Style.MEDIUM)

    init {
        animationStyle = 0
        isOutsideTouchable = false
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        elevation = 0f
        // Dismissing from the tooltip's hidden event closes the popup together with the tooltip.
        tooltip.setOnTooltipHidden {
            dismiss()
        }
        contentView = tooltip
    }


    private fun scheduleShow(hideAfterDuration: Long) {
        // Posting delays positioning until the anchor is laid out, so its width and window
        // location are available.
        anchor.post {
            tooltip.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

            // Centers the tooltip on the anchor: a 200 px tooltip over a 100 px anchor gives an
            // xOffset of 50, shifting the popup 50 px left.
            val xOffset = (tooltip.measuredWidth - anchor.width) / 2
            val yOffset = Dp.toPx(anchor, 25)

            val anchorLocX = IntArray(2)
            anchor.getLocationInWindow(anchorLocX)

            showAtLocation(anchor, Gravity.NO_GRAVITY, anchorLocX[0] - xOffset, anchorLocX[1] - yOffset)
            tooltip.showTooltip(hideAfterDuration)
        }
    }

    fun hide() {
        tooltip.hideTooltip()
    }

    fun setTooltip(tooltip: SpannedToolTipVO?) {
        // A null tooltip leaves the popup unchanged and unshown.
        tooltip ?: return

        this.tooltip.setText(SpannedUtil.buildSpanned(tooltip.descriptions))

        // Missing metadata gives 0 as the hide delay.
        val hideAfterDuration = tooltip.metadata?.hidingTime ?: 0L
        this.tooltip.setArrowPosition(TooltipV2.ArrowPosition.BOTTOM)
        scheduleShow(hideAfterDuration)
    }
}
