/*
 * Collapses and expands a header by animating the top margins of the views supplied by the
 * provider, sliding each view up by its measured height times a progress from 0 (expanded) to 1
 * (collapsed). Two lazily built 150 ms linear animators share one update listener. That listener
 * reads each view's first-seen top margin from a cache and records the latest progress as the
 * collapsing ratio. The animating and expanded flags gate startCollapse and startExpand, so only
 * one animation starts at a time and each direction starts only from the opposite state; the end
 * listeners clear animating and flip expanded. resetHeader restores the cached margins directly,
 * without animating.
 */
package com.telvilia.mobile.domain.plp.widget.scrollcontroll

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import com.telvilia.mobile.domain.plp.widget.CollapsingViewListProvider

class CategoryHeaderViewCollapsingDelegate(
    private val collapsingViewListProvider: CollapsingViewListProvider
) :
    CollapsingHeaderView {
    companion object {
        private val linearInterpolator = LinearInterpolator()
    }

    /**
     * Last animated progress, 0 when expanded and 1 when fully collapsed; returned by
     * getCollapsingRatio.
     */
    private var collapsingRatio: Float = 0F
    private var animating: Boolean = false
    private var expanded = true
    /**
     * Top margin of each view the first time it was seen; every shift is computed from this base,
     * so repeated animation frames don't accumulate.
     */
    private val originalTopMargins = mutableMapOf<View, Int>()
    /**
     * Lazy, so the animator is built on its first start, after updateListener below has been
     * initialized.
     */
    private val collapseAnimator by lazy {
        createAnimator(false).apply {
            interpolator = linearInterpolator
            addUpdateListener(updateListener)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {
                }

                override fun onAnimationEnd(animation: Animator?) {
                    animating = false
                    expanded = false
                }

                override fun onAnimationCancel(animation: Animator?) {
                }

                override fun onAnimationStart(animation: Animator?) {
                }
            })
        }
    }
    private val expandAnimator by lazy {
        createAnimator(true).apply {
            interpolator = linearInterpolator
            addUpdateListener(updateListener)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {
                }

                override fun onAnimationEnd(animation: Animator?) {
                    animating = false
                    expanded = true
                }

                override fun onAnimationCancel(animation: Animator?) {
                }

                override fun onAnimationStart(animation: Animator?) {
                }
            })
        }
    }

    // Shifts each view up from its original top margin by its height times the progress.
    private val updateListener: (ValueAnimator) -> Unit = { animation ->
        val progress = animation.animatedValue as Float
        collapsingViewListProvider.collapsingViewList.toList().forEach { view ->
            val originalTopMargin = getOriginalTopMargin(view)
            if (originalTopMargin != null) {
                (view.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    // Example: original margin 8, height 40 and progress 0.5 give 8 - 20 = -12;
                    // toInt truncates toward zero.
                    topMargin = (originalTopMargin - (view.measuredHeight * progress)).toInt()
                }
                view.requestLayout()
            }
        }
        collapsingRatio = progress
    }

    /**
     * Caches the view's current margin on the first call and returns the cached value afterwards;
     * views without margin layout params return null and are skipped by callers.
     */
    private fun getOriginalTopMargin(view: View): Int? {
        if (originalTopMargins[view] == null) {
            val topMargin = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
            if (topMargin != null) {
                originalTopMargins[view] = topMargin
            } else {
                return null
            }
        }
        return originalTopMargins[view]
    }

    private fun createAnimator(forward: Boolean): ValueAnimator {
        // forward true runs from 1 to 0 (expand), false runs from 0 to 1 (collapse).
        val vs = if (forward) 1F to 0F else 0F to 1F
        return ValueAnimator.ofFloat(vs.first, vs.second).apply {
            duration = 150
            interpolator = LinearInterpolator()
        }
    }

    override fun startCollapse() {
        // Calls made while an animation is running are ignored, and a collapse starts only from
        // the expanded state.
        if (animating) return
        if (expanded) {
            animating = true
            collapseAnimator.start()
        }
    }

    override fun startExpand() {
        if (animating) return
        if (expanded.not()) {
            animating = true
            expandAnimator.start()
        }
    }

    override fun isAnimating() = animating

    /**
     * Snaps every cached view back to its original margin and marks the header as expanded with
     * ratio 0.
     */
    override fun resetHeader() {
        collapsingViewListProvider.collapsingViewList.toList().forEach { view ->
            val originalTopMargin = getOriginalTopMargin(view)
            if (originalTopMargin != null) {
                (view.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    topMargin = originalTopMargin
                }
                view.requestLayout()
            }
        }
        expanded = true
        collapsingRatio = 0F
    }

    override fun getCollapsingRatio(): Float {
        return collapsingRatio
    }
}
