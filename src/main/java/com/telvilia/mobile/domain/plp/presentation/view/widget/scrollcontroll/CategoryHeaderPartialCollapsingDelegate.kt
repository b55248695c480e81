/*
 * Slides a header's views upward by shrinking their top margins, and back down again, when a
 * scroll controller calls collapse and expand. Three lazily built ValueAnimators share one ratio
 * scale: 0 means shown and 1 means shifted up by the view's measured height. Collapse runs from 0
 * to 1, while expand and partial expand run from 1 to 0. Views whose tag is true end up in
 * hiddenViews after a collapse, and come back only when the top-expand threshold is REACHED,
 * either during the main expand or through the partial expand that follows it. Each view's first
 * seen top margin is cached, and every step and initializeState compute against that cached value.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.scrollcontroll

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import com.telvilia.mobile.common.dto.product.DurationVO
import com.telvilia.mobile.domain.plp.presentation.view.widget.TopExpandThresholdState

class CategoryHeaderPartialCollapsingDelegate(
        private val collapsingViewListProvider: CollapsingViewListProvider,
        private val stateChangeListener: OnCollapsingStateChangeListener?) : CollapsingHeaderView {

    companion object {
        private val interpolator = LinearInterpolator()
    }

    private var animating = false
    /**
     * True once an expand has finished; collapse starts only from this state.
     */
    private var expanded = true
    /**
     * Direction of the latest request: any expand path and initializeState set it true, and
     * collapse sets it false, so forceExpand does nothing while it is already true.
     */
    private var expandRequested = true
    private var collapseDuration: Long? = null
    private var expandDuration: Long? = null
    /**
     * While NOT_REACHED, the main expand leaves tagged views collapsed; null restores them but
     * triggers neither the listener call nor the partial expand.
     */
    private var thresholdState: TopExpandThresholdState? = null
    /**
     * Last ratio written by any update step or reset, read back through getCollapsingRatio.
     */
    private var collapsingRatio = 0.toFloat()
    private val topMarginCache = HashMap<View, Int?>()

    /**
     * Read from the provider on every access, so the list can change between animation frames.
     */
    private val currentCollapsingViewList: List<View>
        get() {
            return collapsingViewListProvider.collapsingViewList
        }

    private val topHiddenCollapsingViewList: List<View>
        get() {
            return currentCollapsingViewList.filter { isViewToBeHidden(it) }
        }

    /**
     * Uses the hidden set when it is non-empty; otherwise it takes tagged views whose current top
     * margin still differs from the cached original.
     */
    private val moveViewList: List<View>
        get() =
                if (hiddenViews.isNotEmpty()) {
                    hiddenViews.toList()
                } else {
                    topHiddenCollapsingViewList.filter { isMoved(it) }
                }

    /**
     * Tagged views counted as fully collapsed: filled when a collapse ends, and emptied per view
     * by the main expand, by the end of a partial expand, or all at once by initializeState.
     */
    private val hiddenViews: MutableSet<View> = HashSet()

    // Caches the original top margin; null when the view has no margin layout params
    private fun getTopMarginWithCache(view: View): Int? {
        // A null entry counts as uncached, so views without margin params are checked again on
        // each call and never stored.
        if (topMarginCache[view] == null) {
            if (view.layoutParams !is ViewGroup.MarginLayoutParams) {
                return null
            } else {
                topMarginCache[view] = (view.layoutParams as ViewGroup.MarginLayoutParams).topMargin
            }
        }
        return topMarginCache[view]
    }

    private fun createAnimator(reverse: Boolean, animationDuration: Long?): ValueAnimator {
        // The reverse direction (1 to 0) is used by both expand animators; a null duration falls
        // back to 100 ms.
        val (from: Float, to: Float) = if (reverse) 1f to 0f else 0f to 1f
        return ValueAnimator.ofFloat(from, to).apply {
            duration = animationDuration ?: 100L
            interpolator = LinearInterpolator()
        }
    }

    private fun markViewsHidden() {
        // Only tagged views are recorded, so untagged views are moved again on each collapse.
        val onTopCollapsingViews = topHiddenCollapsingViewList.filter { !isHidden(it) }

        if (onTopCollapsingViews.isNotEmpty())
            hiddenViews.addAll(onTopCollapsingViews)
    }

    private fun markViewsShown() {
        val onTopCollapsingViews = topHiddenCollapsingViewList.filter { isHidden(it) }
        if (onTopCollapsingViews.isNotEmpty())
            hiddenViews.removeAll(onTopCollapsingViews.toSet())
    }

    // expand를 위한 animator
    private val expandAnimator: ValueAnimator by lazy {
        createExpandAnimator()
    }

    private val expandUpdateListener: (ValueAnimator) -> Unit = ::onExpandUpdate
    /**
     * Built on first use with the expandDuration of that moment; a later setAnimationDuration does
     * not change an animator that already exists.
     */
    private fun createExpandAnimator(): ValueAnimator {

        return createAnimator(reverse = true, animationDuration = expandDuration).apply {
            interpolator = CategoryHeaderPartialCollapsingDelegate.interpolator
            addUpdateListener(expandUpdateListener)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    notifyExpandStarted()
                }

                override fun onAnimationEnd(animation: Animator) {
                    this@CategoryHeaderPartialCollapsingDelegate.animating = false
                    this@CategoryHeaderPartialCollapsingDelegate.expanded = true
                    if (thresholdState == TopExpandThresholdState.REACHED) {
                        stateChangeListener?.onStateChanged(false)
                    }
                    // Tagged views skipped because the threshold was NOT_REACHED while this expand
                    // ran can be brought back here if the threshold is now REACHED.
                    startPartialExpandIfNeeded()
                }

                override fun onAnimationCancel(animation: Animator) = Unit

                override fun onAnimationRepeat(animation: Animator) = Unit
            })
        }
    }

    private fun onExpandUpdate(animationValue: ValueAnimator) {
        // Runs from 1 to 0, so margins return to the cached value by the last frame.
        val ratio = animationValue.animatedValue as Float
        for (v in currentCollapsingViewList) {
            val topMargin = getTopMarginWithCache(v) ?: continue
            if (isViewToBeHidden(v)) {
                if (thresholdState == TopExpandThresholdState.NOT_REACHED) {
                    continue
                }
                // Removing the view before applying the margin lets notifyExpandStarted and
                // moveViewList see it as no longer hidden.
                hiddenViews.remove(v)
            }
            applyTopMargin(v, (topMargin), ratio)
        }

        collapsingRatio = ratio
    }

    // expand 실행 후 숨겨졌던 view를 되돌리기위한 animator
    private val partialExpandAnimator: ValueAnimator by lazy {
        createPartialExpandAnimator()
    }
    private val partialExpandUpdateListener: (ValueAnimator) -> Unit = ::onPartialExpandUpdate
    private fun createPartialExpandAnimator(): ValueAnimator {
        return createAnimator(reverse = true, animationDuration = expandDuration).apply {
            interpolator = CategoryHeaderPartialCollapsingDelegate.interpolator
            addUpdateListener(partialExpandUpdateListener)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    notifyExpandStarted()
                }

                override fun onAnimationEnd(animation: Animator) {
                    this@CategoryHeaderPartialCollapsingDelegate.animating = false
                    this@CategoryHeaderPartialCollapsingDelegate.expanded = true
                    markViewsShown()
                }

                override fun onAnimationCancel(animation: Animator) = Unit

                override fun onAnimationRepeat(animation: Animator) = Unit
            })
        }
    }

    private fun onPartialExpandUpdate(animationValue: ValueAnimator) {
        val ratio = animationValue.animatedValue as Float

        // Evaluated once per frame, so views dropped from hiddenViews during the animation still
        // finish moving in this frame.
        val topHiddenCollapsingViewList = moveViewList
        for (v in topHiddenCollapsingViewList) {
            val topMargin = getTopMarginWithCache(v) ?: continue
            applyTopMargin(v, topMargin, ratio)
        }

        collapsingRatio = ratio
    }

    private fun applyTopMargin(v: View, topMargin: Int, ratio: Float) {
        (v.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // Example: cached margin 20, measured height 60, ratio 0.5 gives 20 − 30 = −10; ratio
            // 1 gives −40 and ratio 0 gives back 20.
            this.topMargin = (topMargin - v.measuredHeight * ratio).toInt()
        }
        v.requestLayout()
    }


    private fun isViewToBeHidden(view: View): Boolean {
        return view.tag == true
    }

    private fun isHidden(view: View): Boolean {
        return hiddenViews.contains(view)
    }

    private fun isMoved(v: View): Boolean {
        // Returns false when the view has no margin params, so such views never count as moved.
        val topMargin = getTopMarginWithCache(v) ?: return false
        val p = v.layoutParams as? ViewGroup.MarginLayoutParams
        val currentTopMargin = p?.topMargin ?: return false
        return currentTopMargin != topMargin
    }

    private fun startPartialExpandIfNeeded() {
        // Recomputed from margins rather than taken from moveViewList, so the hidden set does not
        // affect whether the partial expand starts.
        val moveViewList = topHiddenCollapsingViewList.filter { isMoved(it) }

        if (thresholdState == TopExpandThresholdState.REACHED &&
                moveViewList.isNotEmpty()) {
            // Set before start, so expand and collapse calls made meanwhile are ignored until the
            // partial expand's end listener clears it.
            animating = true
            expandRequested = true
            partialExpandAnimator.start()
        }
    }

    private fun notifyCollapseStarted() {
        // The listener hears true only if at least one tagged view is not yet hidden, so a
        // repeated collapse stays silent.
        if (topHiddenCollapsingViewList.any { !isHidden(it) }) {
            stateChangeListener?.onStateChanged(true)
        }
    }

    private fun notifyExpandStarted() {
        // Reports false only when some tagged view is hidden and the threshold is REACHED.
        if (topHiddenCollapsingViewList.any { isHidden(it) }) {
            if (thresholdState == TopExpandThresholdState.REACHED) {
                stateChangeListener?.onStateChanged(false)
            }
        }
    }


    // 숨기기 작업을 수행하는 Animator
    private val collapseAnimator: ValueAnimator by lazy {
        createCollapseAnimator()
    }

    private val collapseUpdateListener: (ValueAnimator) -> Unit = ::onCollapseUpdate
    private fun createCollapseAnimator(): ValueAnimator {

        return createAnimator(reverse = false, animationDuration = collapseDuration).apply {
            interpolator = CategoryHeaderPartialCollapsingDelegate.interpolator
            addUpdateListener(collapseUpdateListener)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    notifyCollapseStarted()
                }

                override fun onAnimationEnd(animation: Animator) {
                    this@CategoryHeaderPartialCollapsingDelegate.animating = false
                    this@CategoryHeaderPartialCollapsingDelegate.expanded = false
                    markViewsHidden()
                }

                override fun onAnimationCancel(animation: Animator) = Unit

                override fun onAnimationRepeat(animation: Animator) = Unit
            })
        }
    }

    /**
     * Runs from 0 to 1, moving each view up by its full height over the animation.
     */
    private fun onCollapseUpdate(animationValue: ValueAnimator) {
        val ratio = animationValue.animatedValue as Float
        for (v in currentCollapsingViewList) {
            val topMargin = getTopMarginWithCache(v) ?: continue
            // Hidden views already sit at their collapsed margin, so they are left there instead
            // of being moved again from the original margin.
            if (isHidden(v)) {
                continue
            }
            applyTopMargin(v, (topMargin), ratio)
        }

        collapsingRatio = ratio
    }

    /**
     * Reaches the same end state as a finished collapse animation at ratio 1, in a single step,
     * including the listener notice and hidden marking.
     */
    private fun finishCollapseImmediately() {
        notifyCollapseStarted()
        for (v in currentCollapsingViewList) {
            val topMargin = getTopMarginWithCache(v) ?: continue
            if (isHidden(v))
                continue
            applyTopMargin(v, topMargin, 1f)
        }

        collapsingRatio = 1f
        expanded = false
        markViewsHidden()
    }


    override fun collapse() {
        // Ignored while any animation runs or when the header is already collapsed.
        if (!animating && expanded) {
            animating = true
            expandRequested = false
            collapseAnimator.start()
        }
    }

    override fun collapseWithoutAnimation() {
        if (!expanded) {
            return
        }

        if (animating) {
            // Cancelling a running ValueAnimator also delivers its end callback, so the collapse
            // end listener runs before the immediate finish.
            collapseAnimator.cancel()
        }

        animating = false
        expandRequested = false
        finishCollapseImmediately()
    }

    override fun expand() {
        if (animating) {
            return
        }

        // When already expanded, only the partial expand is tried, so tagged views left up can
        // return once the threshold is REACHED.
        if (expanded) {
            startPartialExpandIfNeeded()
            return
        }

        animating = true
        expandRequested = true
        expandAnimator.start()
    }

    /**
     * Unlike expand, this does not check animating, so it can stop a running collapse and start
     * expanding from ratio 1.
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

    override fun getCollapsingRatio(): Float {
        return collapsingRatio
    }

    /**
     * Puts every view back to its cached margin and resets all flags and the hidden set, then
     * tells the listener the header is not collapsed.
     */
    override fun initializeState(cancelAnimation: Boolean) {
        if (cancelAnimation) {
            collapseAnimator.cancel()
            expandAnimator.cancel()
        }

        for (v in currentCollapsingViewList) {
            val topMargin = getTopMarginWithCache(v) ?: continue
            (v.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                this.topMargin = topMargin
            }
            v.requestLayout()
        }
        this.expanded = true
        this.expandRequested = true
        this.collapsingRatio = 0f
        this.hiddenViews.clear()
        this.stateChangeListener?.onStateChanged(false)
    }

    override fun isOnAnimation(): Boolean {
        return animating
    }

    override fun setAnimationDuration(duration: DurationVO) {
        // Both values are multiplied by 1000 and truncated, e.g. 0.25 becomes 250 ms for the
        // animator duration.
        collapseDuration = (duration.hideDuration * 1000).toLong()
        expandDuration = (duration.showDuration * 1000).toLong()
    }

    /**
     * Only stored here; it takes effect at the next expand frame, expand end or partial-expand
     * check.
     */
    override fun setTopExpandThreshold(state: TopExpandThresholdState?) {
        this.thresholdState = state
    }

}
