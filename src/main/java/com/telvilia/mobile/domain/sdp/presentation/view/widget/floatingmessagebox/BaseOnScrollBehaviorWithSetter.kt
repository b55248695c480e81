/*
 * Animates a CoordinatorLayout child by sliding it off and back on along its Y translation, driven
 * by the vertical direction of nested scrolling. onLayoutChild records how far the child must
 * travel, onNestedScroll tracks the scroll direction and passes each change to the subclass
 * through onTrackerStateChanged, and the subclass answers by calling slideDown or slideUp. These
 * share the visibility flag and the running animator, so repeated or overlapping calls do not
 * stack animations. setNeedsRestore pauses direction tracking and defers restoreChild until the
 * next slideUp.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.floatingmessagebox

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.telvilia.mobile.domain.sdp.dto.ScrollBehavior
import com.telvilia.mobile.domain.sdp.util.ViewTrackerState

abstract class BaseOnScrollBehaviorWithSetter<V : View> : CoordinatorLayout.Behavior<V> {
    private var needsRestore = false

    /**
     * Starts as VISIBLE, so a slideUp before any slideDown returns without animating.
     */
    private var visibility = VISIBLE
    private var trackerState =
        ViewTrackerState.NO_CHANGE
    private var animator: ViewPropertyAnimator? = null
    private var scrollEnabled = false
    private var childHeight = 0
    private val offset = 0
    var scrollBehavior: ScrollBehavior =
        ScrollBehavior.HIDE

    @JvmOverloads
    constructor(
        context: Context? = null,
        attrs: AttributeSet? = null
    ) : super(context, attrs)

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // Only a purely vertical nested scroll is accepted; any other axes value returns false,
        // and onNestedScroll is then not called for that scroll.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        val params = child.layoutParams as ViewGroup.MarginLayoutParams
        // The bottom margin is included so that sliding down moves the child fully past the bottom
        // edge; for example, a measured height of 120 px plus a 16 px margin gives a 136 px
        // translation. Until the first layout this stays 0, and slideDown would not move the
        // child.
        childHeight = child.measuredHeight + params.bottomMargin
        return super.onLayoutChild(parent, child, layoutDirection)
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        if (scrollEnabled) {
            // The subclass is told only when the direction flips; further scrolling the same way,
            // or dyConsumed of 0, leaves the state and sends no call.
            if (dyConsumed > 0 && trackerState !== ViewTrackerState.SCROLL_DOWN) {
                trackerState = ViewTrackerState.SCROLL_DOWN
                onTrackerStateChanged(child, trackerState)
            } else if (dyConsumed < 0 && trackerState !== ViewTrackerState.SCROLL_UP) {
                trackerState = ViewTrackerState.SCROLL_UP
                onTrackerStateChanged(child, trackerState)
            }
        } else {
            // Resetting to NO_CHANGE means the first scroll in either direction after tracking is
            // turned back on is always reported.
            trackerState = ViewTrackerState.NO_CHANGE
        }
    }

    abstract fun onTrackerStateChanged(
        view: View,
        trackerState: ViewTrackerState
    )

    fun setNeedsRestore(needsRestore: Boolean) {
        this.needsRestore = needsRestore
        // Tracking stays off after slideUp clears needsRestore, because slideUp does not touch
        // scrollEnabled; only setScrollEnabled or setNeedsRestore(false) turns it back on.
        scrollEnabled = !needsRestore
    }

    abstract fun restoreChild(view: View)

    protected fun setScrollEnabled(scrollEnabled: Boolean) {
        this.scrollEnabled = scrollEnabled
    }

    fun slideDown(child: View) {
        if (this.visibility == HIDDEN) {
            return
        }
        // Cancelling the running animation lets the new one start from the child's current
        // translation, so the two never compete for it.
        if (animator != null) {
            animator?.cancel()
            child.clearAnimation()
        }
        // The flag is set before the animation starts, so a repeat call during the slide returns
        // early.
        this.visibility = HIDDEN
        animateChildTo(
            child,
            childHeight + offset,
            HIDE_DURATION.toLong(),
            hideInterpolator
        )
    }

    fun slideUp(child: View) {
        if (this.visibility == VISIBLE) {
            return
        }
        if (animator != null) {
            animator?.cancel()
            child.clearAnimation()
        }
        this.visibility = VISIBLE
        if (this.needsRestore) {
            // The restore runs before the slide-in animation starts.
            restoreChild(child)
            this.needsRestore = false
        }
        animateChildTo(
            child,
            0,
            SHOW_DURATION.toLong(),
            showInterpolator
        )
    }

    private fun animateChildTo(
        child: View,
        targetY: Int,
        duration: Long,
        interpolator: TimeInterpolator
    ) {
        animator =
            child.animate().translationY(targetY.toFloat()).setInterpolator(interpolator)
                .setDuration(duration)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Clearing the field when the animation ends means the next slide has no
                        // animator to cancel.
                        animator = null
                    }
                })
    }

    companion object {
        /**
         * Durations are in milliseconds, so hiding is quicker than showing.
         */
        private const val SHOW_DURATION = 225
        private const val HIDE_DURATION = 175

        // Slide state: HIDDEN after slideDown, VISIBLE after slideUp
        private const val HIDDEN = 1
        private const val VISIBLE = 2

        /**
         * Being in the companion object, one interpolator of each kind is created on first use and
         * shared by every behavior instance.
         */
        private val fastOutSlowInInterpolatorLazy = lazy { FastOutSlowInInterpolator() }
        private val fastOutLinearInInterpolatorLazy = lazy { FastOutLinearInInterpolator() }

        private val hideInterpolator: TimeInterpolator
            get() = fastOutLinearInInterpolatorLazy.value

        private val showInterpolator: TimeInterpolator
            get() = fastOutSlowInInterpolatorLazy.value
    }
}
