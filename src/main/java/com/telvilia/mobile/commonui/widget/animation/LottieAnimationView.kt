/*
 * Plays one of a small set of bundled raw-resource animations, chosen by a string key, after a
 * short delay. setDataModel maps the key to a resource, applies the repeat count and optional
 * size, and on the first binding attaches an end listener and schedules playback through postHide.
 * replay rewinds and schedules playback again. The pending Runnable is the only scheduling state:
 * each new schedule cancels the previous one, and detaching from the window cancels it.
 */
package com.telvilia.mobile.commonui.widget.animation

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.telvilia.mobile.common.dto.cart.LottieAnimationVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.ViewLottieAnimationBinding
import com.telvilia.mobile.foundation.util.view.Dp

class LottieAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ViewLottieAnimationBinding = ViewLottieAnimationBinding.inflate(LayoutInflater.from(context), this)
    /**
     * The pending delayed playback, or null when nothing is scheduled, so cancelHide removes
     * exactly the one task that was posted.
     */
    private var hideRunnable: Runnable? = null
    /**
     * Set once the first run finishes; after that, a rebind neither rewinds the frame nor adds
     * another listener or scheduled playback.
     */
    private var animationEnded = false

    private fun cancelHide() {
        hideRunnable?.let(::removeCallbacks)
        hideRunnable = null
    }

    /**
     * Cancels any pending task first so at most one playback is queued; if the view is not
     * attached, nothing is scheduled.
     */
    private fun postHide(delay: Long = 500L) {
        cancelHide()
        if (isAttachedToWindow) {
            hideRunnable = Runnable { playAnimation() }.also {
                postDelayed(it, delay)
            }
        }
    }

    fun setDataModel(dataModel: LottieAnimationVO) {
        // Unknown keys map to null, which makes the whole call a no-op and leaves any previous
        // animation in place.
        val animationResId = when(dataModel.key) {
            KEY_IPHONE_PREORDER_WAITING_POPUP -> R.raw.iphone_pre_order
            KEY_PROGRESS -> R.raw.progress
            else -> null
        }
        if (animationResId != null) {
            binding.animationView.apply {
                // A null repeat count becomes 0, meaning the animation plays once with no repeats.
                repeatCount = dataModel.repeatCount ?: 0
                setAnimation(animationResId)
                // Rewinds only until the first run has ended, so a rebind after completion does
                // not reset the frame here.
                if (!animationEnded) {
                    progress = 0f
                    frame = 0
                }
                // Sizes change the existing layoutParams in place, and values are truncated to Int
                // first, so 24.7 is used as 24.
                dataModel.width?.let { w -> layoutParams.width = Dp.toPixels(w.toInt(), context) }
                dataModel.height?.let { h -> layoutParams.height = Dp.toPixels(h.toInt(), context) }
                // The listener and the delayed playback are set up only until the first run ends,
                // and only while it is not animating.
                if (!animationEnded && !isAnimating) {
                    // Remember the first full run so later updates don't reset the animation
                    addAnimatorListener(object : Animator.AnimatorListener {
                        override fun onAnimationEnd(animation: Animator) {
                            animationEnded = true
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }

                        override fun onAnimationStart(animation: Animator) {
                        }
                    })
                    postHide()
                }
            }
        }
    }

    private fun playAnimation() {
        // Checked again because the view may have been detached during the delay.
        if (isAttachedToWindow) binding.animationView.playAnimation()
    }

    fun replay() {
        // Rewinds to frame 0 and schedules playback even after the first run has ended.
        binding.animationView.frame = 0
        postHide()
    }

    override fun onDetachedFromWindow() {
        // Drops the pending playback so it cannot fire after detachment.
        cancelHide()
        super.onDetachedFromWindow()
    }

    companion object {
        private const val KEY_IPHONE_PREORDER_WAITING_POPUP = "LOTTIE_ANIMATION_KEY_IPHONE_PREORDER_WAITING_POPUP"
        private const val KEY_PROGRESS = "LOTTIE_ANIMATION_KEY_PROGRESS"
    }
}
