/*
 * Shows a dismissible nudge banner that slides up from below with two looping arrow frame
 * animations and slides back down when tapped. bind is the entry point: it cancels any running
 * slide, attaches a layered shadow, sends the exposure log, sets the title, installs the click
 * handler and then calls show. show starts the arrow animations, makes the view visible and posts
 * the slide-up. A tap runs onNudgeClick, which logs the click, stops the arrows, starts the
 * slide-down that hides the view when it ends, and notifies the callback. The enter and exit
 * animators are kept in fields so a later bind can cancel them.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.view.animation.PathInterpolatorCompat

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartNudge
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util.InterstitialNudgeClickCallback
import com.telvilia.mobile.domain.cart.databinding.CartInterstitialNudgeBinding
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.foundation.view.ShadowDrawable
import com.telvilia.mobile.rds.foundation.view.ShadowLayerData
import com.telvilia.mobile.rds.parts.util.dpToPxFloat
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

class NudgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val binding: CartInterstitialNudgeBinding = CartInterstitialNudgeBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * The safe cast leaves this null when the drawable is not an AnimationDrawable, so every start
     * and stop call on it is null-safe.
     */
    private val primaryAnimation: AnimationDrawable? =
        binding.icArrowTop.drawable as? AnimationDrawable

    private val secondaryAnimation: AnimationDrawable? =
        binding.icArrowBottom.drawable as? AnimationDrawable

    /**
     * Both fields hold the most recent animator only, and they are read by cancelAnimations.
     */
    private var enterAnimator: ObjectAnimator? = null
    private var exitAnimator: ObjectAnimator? = null

    // Backdrop shadow composed of 3 layers.
    private fun applyShadow(view: View) {
        // The three layers are passed in this order to ShadowDrawable.attachShadow together with a
        // 46 dp value rounded to pixels.
        val shadows = mutableListOf<ShadowLayerData>()
        shadows.add(
            ShadowLayerData(
                WidgetUtil.parseColor("#1F000000"),
                0f,
                context.dpToPxFloat(2),
                context.dpToPxFloat(4),
                context.dpToPxFloat(-2)
            )
        )
        shadows.add(
            ShadowLayerData(
                WidgetUtil.parseColor("#1A000000"),
                0f,
                context.dpToPxFloat(1),
                context.dpToPxFloat(10),
                0f
            )
        )
        shadows.add(
            ShadowLayerData(
                WidgetUtil.parseColor("#1F000000"),
                0f,
                context.dpToPxFloat(4),
                context.dpToPxFloat(5),
                context.dpToPxFloat(-2)
            )
        )
        ShadowDrawable.attachShadow(view, context.dpToPxRounded(46), shadows)
    }

    // Logs the click, stops the arrow animations, dismisses the nudge and forwards the click.
    private fun onNudgeClick(
        cartNudge: CartNudge,
        view: NudgeView,
        listener: InterstitialNudgeClickCallback,
        nudgeView: View
    ) {
        ComponentLogFacade.sendClickLogs(cartNudge.nudgeClick)

        // Each animation is stopped only if it is running, so a second tap does no extra work
        // here.
        view.primaryAnimation?.let { if (it.isRunning) it.stop() }
        view.secondaryAnimation?.let { if (it.isRunning) it.stop() }

        view.dismiss()

        // The callback runs as soon as the slide-down starts, not when it finishes.
        listener.clickCallback(view)
    }

    private fun show(view: View) {
        primaryAnimation?.start()
        secondaryAnimation?.start()
        view.translationY = 0f
        setVisible(this, true)
        // Posting defers the slide until after layout, when view.height is measured; if it ran at
        // once on a fresh view, the height could be 0 and nothing would move.
        view.post { playEnterAnimation(view, this) }
    }

    private fun playEnterAnimation(view: View, nudgeView: NudgeView) {
        // The view moves from its own height to 0. For example, a 120 px tall view starts 120 px
        // below its resting place and rises to it over 260 ms.
        nudgeView.enterAnimator = ObjectAnimator.ofFloat(
            view,
            "translationY",
            view.height.toFloat(),
            0f
        ).apply {
            // A y control value of 1.3 lets the curve pass 1, so the view briefly overshoots above
            // its resting position before settling.
            interpolator = PathInterpolatorCompat.create(0.1f, 1.3f, 0.45f, 1f)
            duration = 260
            start()
        }
    }

    private fun playExitAnimation(view: View) {
        exitAnimator = ObjectAnimator.ofFloat(
            view,
            "translationY",
            0f,
            view.height.toFloat()
        ).apply {
            // Both y control values are 0, so the slide starts slowly and speeds up toward the
            // end.
            interpolator = PathInterpolatorCompat.create(0.7f, 0f, 0.84f, 0f)
            duration = 200
            addListener(object : Animator.AnimatorListener {
                // ObjectAnimator.cancel also calls onAnimationEnd, so cancelling an exit in bind
                // hides the view until show makes it visible again.
                override fun onAnimationEnd(animation: Animator) {
                    setVisible(this@NudgeView, false)
                }

                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            start()
        }
    }

    private fun cancelAnimations() {
        enterAnimator?.cancel()
        exitAnimator?.cancel()
    }

    fun hide() {
        // Only the inner layout is set to GONE; the animators and this view's own visibility are
        // left unchanged.
        binding.cartNudgeLayout.visibility = View.GONE
    }

    fun dismiss() {
        playExitAnimation(this)
    }

    fun bind(cartNudge: CartNudge, listener: InterstitialNudgeClickCallback) {
        // Cancelling first stops an old slide from running over the new content.
        cancelAnimations()

        applyShadow(binding.root)

        // Send nudge exposure (impression) log.
        ComponentLogFacade.sendExposureLogs(cartNudge.nudgeImpressionLogging)

        val title = SpannedUtil.buildSpannableList(context, cartNudge.title)
        binding.nudgeTitle.text = title

        // The lambda captures this call's cartNudge and listener, so a click reports the data from
        // the latest bind.
        ClickHookDispatcher.setOnClickListener(
            this,
            {
                onNudgeClick(cartNudge, this, listener, it)
            }
        )

        // show is called last so the title and click handler are already set when the view
        // appears.
        show(this)
    }
}
