/*
 * Shows a floating card that renders rich text, draws a three-layer shadow around its root and
 * moves an inner container up and down without end by animating its ConstraintLayout vertical
 * bias. setData is the only entry point: it renders the text, attaches the shadow, then restarts
 * the motion. Each restart cancels the running pair, resets the bias to 1, builds two new
 * animators and starts the one that moves from 1 to 0.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewCardFloatingNudgeBinding
import com.telvilia.mobile.domain.checkout.dto.CheckoutCardFloatingNudge
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.foundation.view.ShadowDrawable
import com.telvilia.mobile.rds.foundation.view.ShadowLayerData
import com.telvilia.mobile.rds.parts.util.dpToPxFloat
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

class CheckoutCardFloatingNudgeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = CheckoutViewCardFloatingNudgeBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Both fields are null until the first setData, are replaced on every restart and are nulled
     * when either animator is cancelled.
     */
    private var hideAnimator: ValueAnimator? = null
    private var showAnimator: ValueAnimator? = null

    companion object {
        /**
         * Only the 1-to-0 animator uses this delay, so one full cycle is 500 ms waiting at bias 1,
         * 500 ms moving to 0 and 500 ms moving back.
         */
        const val DELAY = 500L
        const val MOVE_DURATION = 500L
    }

    private fun cancelAnimators() {
        // A cancel runs the cancel listener, which nulls both fields, so the end listener that
        // follows finds no partner to start and the loop stops.
        hideAnimator?.cancel()
        showAnimator?.cancel()
    }

    private fun clearAnimators() {
        hideAnimator = null
        showAnimator = null
    }

    // The two animators start each other on end, so the container keeps moving up and down.
    private fun createAnimators() {
        // Vertical bias 1 puts the container at the bottom of its constraints and 0 at the top, so
        // this animator moves it upward.
        hideAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
            addUpdateListener {
                val bias = it.animatedValue as Float
                val containerLp = binding.cardFloatingNudgeAnimationContainer.layoutParams as? LayoutParams
                containerLp?.verticalBias = bias
                // Setting the layout params again requests a new layout, which is what applies the
                // changed bias on each frame.
                binding.cardFloatingNudgeAnimationContainer.layoutParams = containerLp
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    showAnimator?.start()
                }

                override fun onAnimationCancel(animation: Animator) {
                    clearAnimators()
                }
            })
            startDelay = DELAY
            duration = MOVE_DURATION
        }

        // With no start delay, this animator turns the container back as soon as it reaches the
        // top.
        showAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener {
                val bias = it.animatedValue as Float
                val containerLp = binding.cardFloatingNudgeAnimationContainer.layoutParams as? LayoutParams
                containerLp?.verticalBias = bias
                binding.cardFloatingNudgeAnimationContainer.layoutParams = containerLp
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    hideAnimator?.start()
                }

                override fun onAnimationCancel(animation: Animator) {
                    clearAnimators()
                }
            })
            duration = MOVE_DURATION
        }
    }

    private fun initView() {
        cancelAnimators()

        // This resets the bias to 1 so the new 1-to-0 animator starts where the container already
        // is, without a jump.
        val containerLp = binding.cardFloatingNudgeAnimationContainer.layoutParams as? LayoutParams
        containerLp?.verticalBias = 1f
        binding.cardFloatingNudgeAnimationContainer.layoutParams = containerLp
    }

    private fun startAnimation() {
        // Cancelling first stops the old chain before its fields are overwritten; otherwise the
        // old animators could keep starting each other.
        initView()
        createAnimators()

        hideAnimator?.start()
    }

    private fun setDecoration(container: View) {
        val decoData = arrayListOf(
            ShadowLayerData(
                color = WidgetUtil.parseColor("#1F000000"),
                dx = 0f,
                dy = context.dpToPxFloat(2),
                radius = context.dpToPxFloat(4),
                spread = context.dpToPxFloat(-2)
            ),
            ShadowLayerData(
                color = WidgetUtil.parseColor("#1A000000"),
                dx = 0f,
                dy = context.dpToPxFloat(1),
                radius = context.dpToPxFloat(10),
                spread = 0f
            ),
            ShadowLayerData(
                color = WidgetUtil.parseColor("#1F000000"),
                dx = 0f,
                dy = context.dpToPxFloat(4),
                radius = context.dpToPxFloat(5),
                spread = context.dpToPxFloat(-2)
            )
        )
        // The three layers above stack their offsets and blurs into one shadow.
        ShadowDrawable.attachShadow(container, context.dpToPxRounded(46), decoData)
    }

    /**
     * Every call restarts the animation from the bottom position, even if the data is unchanged.
     */
    fun setData(data: CheckoutCardFloatingNudge) {
        binding.cardFloatingNudgeText.renderRichTextWithFlag(data.textExpression)
        setDecoration(binding.root)
        startAnimation()
    }
}
