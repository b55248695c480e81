/*
 * Collapses and expands a set of header views by sliding their top margins between the original
 * value and that value minus the view's measured height. Two lazily built animators share one
 * update listener. It maps a ratio, 0 for expanded and 1 for collapsed, onto every view from the
 * provider and stores it in collapsingRatio, and each end listener clears animating and sets
 * expanded. The animating, expanded and expandRequested flags gate collapse, expand and
 * forceExpand. setAnimationDuration has to run before the first collapse or expand, because each
 * animator reads its duration once, when it is built.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.scrollcontroll

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.view.animation.LinearInterpolator
import com.telvilia.mobile.common.dto.product.DurationVO
import com.telvilia.mobile.domain.plp.presentation.view.widget.TopExpandThresholdState

/**
 * This class uses animators to collapse/expand views.
 */
internal class CategoryHeaderViewCollapsingDelegate(
    private val collapsingViewListProvider: CollapsingViewListProvider
) : CollapsingHeaderView {
    private var collapseDuration: Long? = null
    private var expandDuration: Long? = null
    private var collapsingRatio: Float = 0.0f
    private var animating: Boolean = false
    private var expanded: Boolean = true
    /**
     * Records the direction last asked for before the animation ends, so forceExpand can skip a
     * repeated expand while expanded may still be false.
     */
    private var expandRequested: Boolean = true
    /**
     * Holds each view's first-seen top margin, so every frame is computed from the original margin
     * rather than from an already shifted one.
     */
    private val topMarginCache: MutableMap<View, Int> = HashMap()
    /**
     * Example: a cached margin of 16, a measured height of 40 and a ratio of 0.5 give 16 - 20 =
     * -4, moving the view partly above its slot.
     */
    private val updateListener: ((animation: ValueAnimator) -> Unit) = { animation ->
        val ratio = animation.animatedValue as Float
        collapsingViewList.forEach { view ->
            getCachedTopMargin(view)?.let { topMargin ->
                (view.layoutParams as? MarginLayoutParams)?.let { layoutParams ->
                    layoutParams.topMargin = (topMargin - (view.measuredHeight * ratio)).toInt()
                }
                view.requestLayout()
            }
        }
        collapsingRatio = ratio
    }

    /**
     * Built on first use, so the collapse duration is fixed to whatever collapseDuration holds at
     * that moment, or 150 ms if it is still null.
     */
    private val collapseAnimator: ValueAnimator by lazy {
        createAnimator(false, collapseDuration)
            .apply {
                interpolator = CategoryHeaderViewCollapsingDelegate.interpolator
                addUpdateListener(updateListener)
                addListener(object : AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        animating = false
                        expanded = false
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationStart(animation: Animator) {}
                })
            }
    }

    private val expandAnimator: ValueAnimator by lazy {
        createAnimator(true, expandDuration)
            .apply {
                interpolator = CategoryHeaderViewCollapsingDelegate.interpolator
                addUpdateListener(updateListener)
                addListener(object : AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        animating = false
                        expanded = true
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationStart(animation: Animator) {}
                })
            }
    }

    private val collapsingViewList: List<View>
        get() = collapsingViewListProvider.collapsingViewList

    private fun getCachedTopMargin(view: View): Int? {
        // An entry is never refreshed or removed; views without margin params are not cached and
        // yield null, so callers skip them.
        if (topMarginCache[view] == null) {
            (view.layoutParams as? MarginLayoutParams)?.let { layoutParams ->
                topMarginCache[view] = layoutParams.topMargin
            } ?: return null
        }
        return topMarginCache[view]
    }

    private fun createAnimator(expanding: Boolean, duration: Long?): ValueAnimator {
        // Expanding runs from 1 to 0 and collapsing from 0 to 1, matching the ratio the update
        // listener applies.
        val range = if (expanding) {
            1.0f to 0.0f
        } else {
            0.0f to 1.0f
        }

        return ValueAnimator.ofFloat(range.first, range.second).apply {
            this.duration = duration ?: 150L
            this.interpolator = LinearInterpolator()
        }
    }

    override fun setAnimationDuration(duration: DurationVO) {
        // Durations are scaled by 1000, so a hideDuration of 0.3 becomes 300.
        collapseDuration = (duration.hideDuration * 1000f).toLong()
        expandDuration = (duration.showDuration * 1000f).toLong()
    }

    override fun collapse() {
        // Ignored while any animation runs or when the views are already collapsed, so a collapse
        // cannot interrupt a running expand.
        if (!animating && expanded) {
            animating = true
            expandRequested = false
            collapseAnimator.start()
        }
    }

    /**
     * Jumps straight to the collapsed layout; a running collapse is cancelled first so its frames
     * do not overwrite the margins set here.
     */
    override fun collapseWithoutAnimation() {
        if (!expanded) {
            return
        }

        if (animating) {
            collapseAnimator.cancel()
        }

        animating = false
        expandRequested = false
        applyCollapsedLayout()
    }

    override fun expand() {
        if (!animating && !expanded) {
            animating = true
            expandRequested = true
            expandAnimator.start()
        }
    }

    /**
     * Unlike expand, this interrupts a running collapse; it returns early only when an expand was
     * already the last request.
     */
    override fun forceExpand() {
        if (expandRequested) {
            return
        }

        animating = true
        expandRequested = true
        collapseAnimator.cancel()
        expandAnimator.start()
    }

    override fun getCollapsingRatio(): Float = collapsingRatio

    /**
     * Restores every view to its cached margin and resets the flags to expanded; the animators are
     * cancelled only when initWithoutAnimation is true.
     */
    override fun initializeState(initWithoutAnimation: Boolean) {
        if (initWithoutAnimation) {
            collapseAnimator.cancel()
            expandAnimator.cancel()
        }
        collapsingViewList.forEach { view ->
            getCachedTopMargin(view)?.let { topMargin ->
                (view.layoutParams as? MarginLayoutParams)?.let { layoutParams ->
                    layoutParams.topMargin = topMargin
                }
                view.requestLayout()
            }
        }

        expanded = true
        expandRequested = true
        collapsingRatio = 0f
    }

    override fun isOnAnimation() = animating

    override fun setTopExpandThreshold(state: TopExpandThresholdState) {
        // No-op
    }

    /**
     * Matches the update listener at ratio 1, so margins end at the cached value minus the full
     * measured height.
     */
    private fun applyCollapsedLayout() {
        collapsingViewList.forEach { view ->
            getCachedTopMargin(view)?.let { topMargin ->
                (view.layoutParams as? MarginLayoutParams)?.let { layoutParams ->
                    layoutParams.topMargin = topMargin - view.measuredHeight
                }
                view.requestLayout()
            }
        }

        collapsingRatio = 1.0f
        expanded = false
    }

    companion object {
        private val interpolator = LinearInterpolator()
    }
}
