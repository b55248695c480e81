/*
 * Shows a tooltip about the gold box widget in a full-width, transparent popup placed just above
 * an anchor view. The constructor sets up the window and the tooltip content. show() waits for the
 * anchor to lay out and opens the popup at the anchor's screen top. Once the tooltip has measured
 * itself, it shifts the popup up by the tooltip's height and starts a three-second auto-dismiss.
 * Every dismissal, whether by tap, outside touch or timer, runs hideTooltip through the dismiss
 * listener.
 */
package com.telvilia.mobile.domain.home.main.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import com.telvilia.mobile.commonui.widget.tooltip.ToolTipPopupView
import com.telvilia.mobile.domain.home.R

class GoldBoxToolTipPopup(private val anchor: View): PopupWindow(anchor.context) {

    private val tooltipView: ToolTipPopupView

    init {
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        animationStyle = 0
        isTouchable = true
        isOutsideTouchable = true
        // With clipping off, the window may extend past the screen edges, for example when y minus
        // the tooltip height is negative for an anchor near the top.
        isClippingEnabled = false

        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        elevation = 0F


        tooltipView = ToolTipPopupView(anchor.context).apply {
            setDescriptions(context.getString(R.string.gold_box_widget_tooltip))

            setColor(ContextCompat.getColor(context, R.color.home_gold_box_tooltip_background))
            setLabelColor(ContextCompat.getColor(context, R.color.home_gold_box_tooltip_title))

            setOnClickListener {
                this@GoldBoxToolTipPopup.dismiss()
            }
            this@GoldBoxToolTipPopup.setOnDismissListener {
                hideTooltip()
            }
            // The tooltip stays invisible until show() has moved the popup, so it is never seen
            // sitting at the anchor's top before the move.
            visibility = View.INVISIBLE
        }

        contentView = tooltipView
    }

    private fun hideTooltip() {
        tooltipView.cancelAutoHide()
        tooltipView.hide()
    }

    fun show() {
        anchor.post {
            val (_, y) = IntArray(2).apply {
                anchor.getLocationOnScreen(this)
            }
            showAtLocation(anchor, Gravity.TOP or Gravity.LEFT, 0, y)
            // This is posted so that tooltipView.height is known after layout. With y at 800 and a
            // height of 120, the popup moves to 680.
            tooltipView.post {
                // anchor.left is relative to the anchor's parent, not the screen. The arrow aims
                // at the anchor's midpoint, so left 100 and width 40 give 120.
                tooltipView.setAnchorX(anchor.left + anchor.width / 2)
                tooltipView.updateArrowPosition()

                // Move the popup so that the tooltip sits right above the anchor
                update(0 ,y - tooltipView.height , width , height)

                tooltipView.visibility = View.VISIBLE
                // Dismisses the popup automatically after three seconds
                tooltipView.startAutoHide(3000) {
                    this@GoldBoxToolTipPopup.dismiss()
                }
                tooltipView.show()
            }
        }
    }
}
