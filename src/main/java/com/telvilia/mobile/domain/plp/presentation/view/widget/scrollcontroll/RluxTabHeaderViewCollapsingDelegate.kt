/*
 * Collapses and expands a set of header views by animating their top margin between 0 and minus
 * their measured height, with a collapse ratio where 0 is fully shown and 1 fully hidden. Two
 * lazily built ValueAnimators share one update listener: expand runs the ratio from 1 to 0 and
 * collapse from 0 to 1. The flags animating, expanded and expandTarget decide which calls are
 * ignored. Views are made visible when expanding starts and invisible when collapsing ends.
 * initializeState snaps everything to the collapsed state without animation.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.scrollcontroll

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import com.telvilia.mobile.common.dto.product.DurationVO
import com.telvilia.mobile.domain.plp.presentation.view.widget.TopExpandThresholdState
import com.telvilia.mobile.rds.parts.util.setInvisible
import com.telvilia.mobile.rds.parts.util.setVisible

class RluxTabHeaderViewCollapsingDelegate(
        private val collapsingViewListProvider: CollapsingViewListProvider
) : CollapsingHeaderView {

    companion object {
        private val linearInterpolator: LinearInterpolator = LinearInterpolator()
    }

    /**
     * Null until setAnimationDuration is called, in which case createAnimator falls back to 150
     * ms.
     */
    private var collapseDuration: Long? = null
    private var expandDuration: Long? = null

    private var collapsingRatio = 0f
    private var animating = false
    /**
     * expanded is the settled state after an animation ends, while expandTarget is the direction
     * most recently requested, even mid-animation.
     */
    private var expanded = true
    private var expandTarget = true

    private val updateListener: (ValueAnimator) -> Unit = this::applyAnimatedRatio
    /**
     * Built on first use, so the duration is read only then; setAnimationDuration must run before
     * the first collapse or expand to change it.
     */
    private val collapseAnimator: ValueAnimator by lazy { createCollapseAnimator() }
    private val expandAnimator: ValueAnimator by lazy { createExpandAnimator() }

    private fun getCollapsingViews(): List<View> = collapsingViewListProvider.collapsingViewList

    private fun applyAnimatedRatio(animation: ValueAnimator) {
        // For a view 120 px tall, a ratio of 0.5 gives a top margin of -60, pulling half of it
        // above its parent's top.
        val targetRatio = animation.animatedValue as Float
        // toSet drops views the provider lists more than once, so each is adjusted a single time
        // per frame.
        getCollapsingViews().toSet().forEach {
            (it.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = -((it.measuredHeight * targetRatio)).toInt()
            it.requestLayout()
        }
        collapsingRatio = targetRatio
    }

    private fun createExpandAnimator(): ValueAnimator {
        return createAnimator(true, expandDuration).apply {
            interpolator = linearInterpolator
            addUpdateListener(updateListener)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    animating = false
                    expanded = true
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {
                    getCollapsingViews().toSet().forEach {
                        it.setVisible()
                    }
                }
            })
        }
    }

    private fun createCollapseAnimator(): ValueAnimator {
        return createAnimator(false, collapseDuration).apply {
            interpolator = linearInterpolator
            addUpdateListener(updateListener)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    animating = false
                    expanded = false
                    getCollapsingViews().toSet().forEach {
                        it.setInvisible()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}
            })
        }
    }

    private fun createAnimator(expanding: Boolean, duration: Long?): ValueAnimator {
        // The ratio is the hidden fraction, so expanding counts down from 1 to 0 and collapsing
        // counts up from 0 to 1.
        val (startRatio, endRatio) = if (expanding) 1f to 0f else 0f to 1f
        return ValueAnimator.ofFloat(startRatio, endRatio).also {
            it.duration = duration ?: 150L
            it.interpolator = LinearInterpolator()
        }
    }

    override fun expand() {
        // Ignored mid-animation or when already expanded, so repeated scroll callbacks do not
        // restart it.
        if (animating || expanded) return
        animating = true
        expandTarget = true
        expandAnimator.start()
    }

    override fun forceExpand() {
        // Unlike expand, this interrupts a running collapse; Android's cancel fires the collapse
        // end listener, hiding the views until the expand start listener shows them again, and
        // expansion always restarts from ratio 1.
        if (expandTarget) return
        animating = true
        expandTarget = true
        collapseAnimator.cancel()
        expandAnimator.start()
    }

    override fun setTopExpandThreshold(state: TopExpandThresholdState) {}

    override fun collapse() {
        if (animating || !expanded) return
        animating = true
        expandTarget = false
        collapseAnimator.start()
    }

    override fun collapseWithoutAnimation() {
        // Only acts from the expanded state; a running collapse is cancelled first so its listener
        // cannot overwrite the reset layout.
        if (!expanded) return
        if (animating) collapseAnimator.cancel()
        animating = false
        expandTarget = false
        resetCollapsedLayout()
    }

    override fun isOnAnimation(): Boolean = animating

    override fun getCollapsingRatio(): Float = collapsingRatio

    override fun setAnimationDuration(duration: DurationVO) {
        // Multiplies by 1000 to get animator milliseconds, so 0.25 becomes 250.
        collapseDuration = (duration.hideDuration * 1000).toLong()
        expandDuration = (duration.showDuration * 1000).toLong()
    }

    override fun initializeState(cancelRunning: Boolean) {
        if (cancelRunning) {
            collapseAnimator.cancel()
            expandAnimator.cancel()
        }
        // If already collapsed this call returns early, so the flags and ratio are set directly
        // afterwards.
        collapseWithoutAnimation()
        expanded = false
        expandTarget = false
        collapsingRatio = 1f
    }

    private fun resetCollapsedLayout() {
        getCollapsingViews().toSet().forEach {
            (it.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = -(it.measuredHeight)
            it.requestLayout()
            it.setInvisible()
        }
        collapsingRatio = 1f
        expanded = false
    }

}
