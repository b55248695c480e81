/*
 * Shows a promotional message as a popup bubble above a bottom button. The bubble is built once in
 * init and then controlled through the BottomButtonTooltip calls. show() only posts showAfterDelay
 * for 500 ms later. That step checks the anchor, measures the content, sets the arrow, places the
 * window from the anchor's screen position and scales the bubble in. Tapping the bubble fades it
 * out and passes the tap on.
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
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.design.R
import com.telvilia.mobile.domain.sdp.common.model.dto.BottomButtonTooltipVO
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.Tooltip

class BottomButtonCouponTooltip constructor(
    private val tooltipVO: BottomButtonTooltipVO,
    private val anchor: View,
    private val isShort: Boolean
) : PopupWindow(anchor.context), BottomButtonTooltip {
    private val container: RelativeLayout = RelativeLayout(anchor.context)
    private val tooltip: Tooltip = Tooltip.create(anchor.context, Tooltip.Style.LARGE_SINGLE_LINE)
    private var clickListener: View.OnClickListener? = null
    private val showRunnable: Runnable
    /**
     * The no-argument Handler binds to the Looper of the thread that builds this popup, and the
     * delayed show runs there.
     */
    private var handler = Handler()

    init {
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

        val closeIcon = ResourcesCompat.getDrawable(anchor.context.resources, R.drawable.dc_btn_close_black, null)
        tooltip.setEndIcon(Tooltip.EndIconPosition.CENTER, closeIcon)
        tooltip.setVisibility(View.INVISIBLE)
        tooltip.setAlpha(0F)
        tooltip.setOnClickListener {
            hide()
            clickListener?.onClick(it)
        }

        container.addView(tooltip)
        contentView = container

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
                // Only the fade-out sets the bubble to GONE; the popup window itself stays open
                // until dismissTooltip or cancel closes it.
                if (toValue == 0F) {
                    tooltip.setVisibility(View.GONE)
                }
            }
        })
        animator.start()
    }

    private fun getHorizontalOffset(): Int {
        // This reads measured sizes, so it is only valid after the measure in showAfterDelay. Take
        // an anchor of 200 px and a container of 300 px: the short case gives 200 - 150 = 50, and
        // the other case gives (200 - 300) / 2 = -50, which centres the popup over the anchor.
        return if (isShort) anchor.measuredWidth - container.measuredWidth / 2 else (anchor.measuredWidth - container.measuredWidth) / 2
    }

    // Places the popup above the anchor with a small gap.
    private fun getVerticalOffset(): Int {
        return -(container.measuredHeight + Dp.toPx(container, 11))
    }

    private fun updateArrow(anchor: View) {
        if (isShort) {
            tooltip.setArrowPosition(Tooltip.ArrowPosition.BOTTOM_START)
            // The offset is half the anchor width minus 12 dp, so a 200 px anchor at density 3
            // gives 100 - 36 = 64 px.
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
        // This removes every pending post of showRunnable, so a show() queued within the last 500
        // ms never appears.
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
        // && binds tighter than ||, so this returns when the context is a finishing Activity, or
        // when the anchor is not VISIBLE whatever the context is.
        if (context is Activity &&
            context.isFinishing ||
            anchor.visibility != View.VISIBLE) {
            return
        }

        // The measure has to run before updateArrow and the offset getters, because they read
        // measured sizes.
        contentView!!.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        updateArrow(anchor)

        val location = IntArray(2)
        anchor.getLocationOnScreen(location)

        // Any exception from placing the window is logged, and the bubble is still made visible
        // and animated.
        try {
            showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + getHorizontalOffset(), location[1] + getVerticalOffset())
        } catch(e: Exception) {
            ModuleManager.get(CrashlyticsWrapper::class.java).logException(e);
        }

        tooltip.setVisibility(View.VISIBLE)
        // With the pivot at bottom centre, the bubble grows out of its arrow edge.
        tooltip.setPivotY(tooltip.getMeasuredHeight().toFloat())
        tooltip.setPivotX((tooltip.getMeasuredWidth() / 2).toFloat())
        animateIn()
    }
}
