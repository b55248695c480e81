/*
 * Plays a one-off guide animation over a full-size rounded overlay. An inner section slides from
 * the bottom to the top twice, and then the whole view fades out and hides itself. Three
 * ValueAnimators chain each other through their end listeners, and loopCount decides whether the
 * chain repeats the move or moves on to the fade. Cancelling any of them clears all three
 * references, so the end callback that follows a cancel finds nothing to start.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.databinding.ReviewDetailViewerGuideViewBinding
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class ReviewDetailViewerGuideView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ReviewDetailViewerGuideViewBinding.inflate(LayoutInflater.from(context), this)
    private var biasAnimator: ValueAnimator? = null
    private var biasResetAnimator: ValueAnimator? = null
    private var fadeAnimator: ValueAnimator? = null
    private var loopCount = 0

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        setPadding(20.dpToPixels(context), 20.dpToPixels(context), 20.dpToPixels(context), 20.dpToPixels(context))
        background = WidgetUtil.getDrawableCompat(context.resources, R.drawable.fill_round_blue_grey_900, null)
    }

    /**
     * In a ConstraintLayout, a verticalBias of 1 places the section at the bottom of its
     * constraints and 0 places it at the top. The new params must be set again for the change to
     * be laid out.
     */
    private fun applyBiasForward(animator: ValueAnimator) {
        with(binding) {
            (animationSection.layoutParams as? LayoutParams)?.apply {
                verticalBias = animator.animatedValue as Float
            }.let(animationSection::setLayoutParams)
        }
    }

    private fun applyBiasBackward(animator: ValueAnimator) {
        with(binding) {
            (animationSection.layoutParams as? LayoutParams)?.apply {
                verticalBias = animator.animatedValue as Float
            }.let(animationSection::setLayoutParams)
        }
    }

    private fun applyAlphaValue(animator: ValueAnimator) {
        alpha = animator.animatedValue as Float
    }

    /**
     * loopCount is reset after cancelAnimators, because a cancelled move animator still runs its
     * end callback, which increments the count.
     */
    private fun initView() {
        cancelAnimators()
        loopCount = 0
        setVisible()
        alpha = 1f
        with(binding) {
            (animationSection.layoutParams as? LayoutParams)?.apply {
                verticalBias = 1f
            }.let(animationSection::setLayoutParams)
        }
    }

    /**
     * The view is hidden first, and then each animator is cancelled. The cancel callback of the
     * first running animator nulls the rest, so their later ?.cancel calls do nothing.
     */
    fun cancelAnimators() {
        setGone()
        biasAnimator?.cancel()
        biasResetAnimator?.cancel()
        fadeAnimator?.cancel()
    }

    override fun onDetachedFromWindow() {
        cancelAnimators()
        super.onDetachedFromWindow()
    }

    /**
     * The full timeline is about 4000 ms. Move 1 takes 500 ms of delay plus 500 ms of motion. The
     * reset takes 500 ms of delay and then jumps back instantly. Move 2 takes another 500 + 500
     * ms. The fade takes 500 ms of delay plus 1000 ms.
     */
    private fun createAnimators() {
        biasAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
            addUpdateListener { applyBiasBackward(this) }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator) {
                    clearAnimators()
                }
                override fun onAnimationEnd(animation: Animator) {
                    // After move 1, loopCount is 1, which is below 2, so the reset runs. After
                    // move 2 it is 2, so the fade runs instead.
                    loopCount++
                    if (loopCount < REPEAT_COUNT) {
                        biasResetAnimator?.start()
                    } else {
                        fadeAnimator?.start()
                    }
                }
            })
            startDelay = DELAY
            duration = MOVE_DURATION
        }

        biasResetAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener { applyBiasForward(this) }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator) {
                    clearAnimators()
                }
                override fun onAnimationEnd(animation: Animator) {
                    biasAnimator?.start()
                }
            })
            startDelay = DELAY
            duration = RESET_DURATION
        }

        fadeAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
            addUpdateListener { applyAlphaValue(this) }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator) {
                    clearAnimators()
                }
                override fun onAnimationEnd(animation: Animator) {
                    setGone()
                }
            })
            startDelay = DELAY
            duration = fADE_OUT_DURATION
        }
    }

    private fun clearAnimators() {
        biasAnimator = null
        biasResetAnimator = null
        fadeAnimator = null
    }

    /**
     * The animators are rebuilt on every start, because any cancel sets them to null.
     */
    fun startGuideAnimation() {
        initView()
        createAnimators()
        biasAnimator?.start()
    }

    companion object {
        const val DELAY = 500L
        const val RESET_DURATION = 0L
        const val MOVE_DURATION = 500L
        const val fADE_OUT_DURATION = 1000L
        const val REPEAT_COUNT = 2
    }
}
