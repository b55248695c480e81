/*
 * Shows a multi-line message bubble with a close icon at its top, in a popup above a bottom
 * button. show() waits 500 ms through a Handler before showAfterDelay measures the content, picks
 * the arrow side, places the window at the anchor's screen position plus the offsets, and animates
 * scale and alpha from 0 to 1. A tap fades the bubble and passes the tap to the stored listener.
 * cancel() closes the window and drops a pending show.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.core.content.res.ResourcesCompat
import com.telvilia.mobile.domain.sdp.common.model.dto.BottomButtonTooltipVO
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.elements.R
import com.telvilia.mobile.rds.parts.Tooltip

class BottomButtonFreeReturnTooltip constructor(
    private val tooltipVO: BottomButtonTooltipVO,
    private val anchor: View,
    private val isShort: Boolean
) : PopupWindow(anchor.context), BottomButtonTooltip {
    private val container: RelativeLayout = RelativeLayout(anchor.context)
    private val tooltip: Tooltip = Tooltip.create(anchor.context, Tooltip.Style.LARGE_MULTI_LINE)
    private var clickListener: View.OnClickListener? = null
    private val showRunnable: Runnable
    private var handler = Handler()

    init {
        // An animation style of zero turns off the window's own enter and exit animations, leaving
        // only the bubble animation.
        animationStyle = 0
        isOutsideTouchable = false
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        elevation = 0F

        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT



        val padding = Dp.toPx(contentView, 5)
        container.setPadding(padding, 0, padding, 0)
        container.gravity = Gravity.BOTTOM
        tooltip.setText(SdpTextUtil.buildText(tooltipVO.getMessage()))

        val closeIcon = ResourcesCompat.getDrawable(anchor.context.resources, R.drawable.rds_ic_close_outline, null)
        tooltip.setEndIcon(Tooltip.EndIconPosition.TOP, closeIcon)
        // The bubble starts invisible at alpha 0, so nothing flashes before showAfterDelay makes
        // it visible and fades it in.
        tooltip.setVisibility(View.INVISIBLE)
        tooltip.setAlpha(0F)
        // hide() starts the fade-out before the outside listener runs, and the listener receives
        // the tooltip view.
        tooltip.setOnClickListener {
            hide()
            clickListener?.onClick(it)
        }

        container.addView(tooltip)
        contentView = container

        // The runnable is kept as a single instance so that cancel can remove exactly the callback
        // that show posted.
        showRunnable = Runnable { showAfterDelay() }
    }

    private fun animateIn() {
        doAnimation(0F, 1F)
    }

    private fun doAnimation(fromValue: Float, toValue: Float) {
        val scaleX = ObjectAnimator.ofFloat(tooltip, View.SCALE_X, fromValue, toValue)
        val scaleY = ObjectAnimator.ofFloat(tooltip, View.SCALE_Y, fromValue, toValue)
        val alpha = ObjectAnimator.ofFloat(tooltip, View.ALPHA, fromValue, toValue)

        val animator = AnimatorSet()
        animator.setDuration(200)
        animator.play(alpha).with(scaleX).with(scaleY)
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // A fade-in ends with the bubble visible, and a fade-out ends with it GONE while
                // the window stays shown.
                if (toValue == 0F) {
                    tooltip.setVisibility(View.GONE)
                }
            }
        })
        animator.start()
    }

    private fun getHorizontalOffset(): Int {
        return if (isShort) anchor.measuredWidth - container.measuredWidth / 2 else (anchor.measuredWidth - container.measuredWidth) / 2
    }

    // Places the popup above the anchor with a small gap.
    private fun getVerticalOffset(): Int {
        // If the container is 120 px tall and 11 dp is 33 px, the popup's top sits 153 px above
        // the anchor's top.
        return -(container.measuredHeight + Dp.toPx(container, 11))
    }

    private fun updateArrow(anchor: View) {
        if (isShort) {
            tooltip.setArrowPosition(Tooltip.ArrowPosition.BOTTOM_START)
            tooltip.setArrowOffset((anchor.width / 2) - Dp.toPx(container, 12))
        } else {
            tooltip.setArrowPosition(Tooltip.ArrowPosition.BOTTOM_CENTER)
        }
    }

    override fun dismissTooltip() {
        dismiss()
    }

    override fun setClickListener(listener: View.OnClickListener) {
        clickListener = listener
    }

    override fun cancel() {
        dismissTooltip()
        // A show() still waiting out its 500 ms delay is discarded here, so it never appears after
        // cancel.
        handler.removeCallbacks(showRunnable)
    }

    override fun hide() {
        doAnimation(1F, 0F)
    }

    override fun show() {
        handler.postDelayed(showRunnable, 500)
    }

    private fun showAfterDelay() {
        val context = anchor.context
        // The check returns early for a finishing Activity context, or for any anchor that is not
        // VISIBLE, because && groups before ||.
        if (context is Activity &&
            context.isFinishing ||
            anchor.visibility != View.VISIBLE) {
            return
        }

        // Measuring first gives valid sizes to updateArrow and to both offset getters.
        contentView!!.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        updateArrow(anchor)

        val location = IntArray(2)
        anchor.getLocationOnScreen(location)

        showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + getHorizontalOffset(), location[1] + getVerticalOffset())

        tooltip.setVisibility(View.VISIBLE)
        // The pivot is set at bottom centre so that scaling grows up from the arrow edge.
        tooltip.setPivotY(tooltip.getMeasuredHeight().toFloat())
        tooltip.setPivotX((tooltip.getMeasuredWidth() / 2).toFloat())
        animateIn()
    }
}
