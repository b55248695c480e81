/*
 * Lets this RecyclerView hand a touch gesture back and forth with a child that scrolls
 * horizontally. Nested scroll callbacks record which child is scrolling and whether it has used
 * horizontal movement or hit an edge. dispatchTouchEvent reads that state to decide whether to
 * dispatch an event a second time. onNestedScrollAccepted starts tracking a target and
 * onStopNestedScroll clears it, so the state lasts for one nested scroll only. Flings are never
 * consumed here.
 */
package com.telvilia.mobile.domain.plp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.view.NestedScrollingParent3
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView that acts as a nested scrolling parent for horizontally scrolling children.
 *
 * While a horizontal nested scroll is in progress, touch events are dispatched without interception.
 * When the child reports a horizontal scroll it could not consume, or the first dispatch was not handled,
 * the event is dispatched a second time with interception allowed so this view can take over.
 */
open class HorizontalNestedScrollParentRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle), NestedScrollingParent3 {
    /**
     * Set once the target has used horizontal movement; after that, onNestedScroll ignores further
     * reports until the scroll stops.
     */
    private var horizontalScrolling = false
    private var nestedScrollTarget: View? = null
    /**
     * Set when the target reports horizontal movement it could not use, meaning it has reached an
     * edge.
     */
    private var edgeReached = false
    /**
     * True only during the first super dispatch while a target is tracked; onInterceptTouchEvent
     * reads it to block interception.
     */
    private var dispatching = false

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // This local value hides the field and only means that a nested target is being tracked.
        val horizontalScrolling = nestedScrollTarget != null
        if (horizontalScrolling) dispatching = true
        val dispatched = super.dispatchTouchEvent(ev)
        if (horizontalScrolling) {
            dispatching = false
            if (!dispatched || edgeReached) return super.dispatchTouchEvent(ev)
        }
        return dispatched
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean =
        !dispatching && super.onInterceptTouchEvent(e)

    /**
     * A bitwise check, so any axes value with the horizontal bit set starts tracking and clears
     * the state left from an earlier gesture.
     */
    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        if (axes and SCROLL_AXIS_HORIZONTAL != 0) {
            nestedScrollTarget = target
            horizontalScrolling = false
            edgeReached = false
        }
        super.onNestedScrollAccepted(child, target, axes)
    }

    override fun onStopNestedScroll(child: View, type: Int) {
        nestedScrollTarget = null
        horizontalScrolling = false
        edgeReached = false
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        when {
            // Reports from any other view, or reports after horizontal scrolling is already
            // confirmed, change nothing.
            target !== nestedScrollTarget || horizontalScrolling -> {}
            dxConsumed != 0 -> {
                horizontalScrolling = true
                edgeReached = false
            }
            // At the left edge, dxConsumed 0 and dxUnconsumed -12 set edgeReached and allow the
            // child's parent to intercept touches again.
            dxConsumed == 0 && dxUnconsumed != 0 -> {
                edgeReached = true
                target.parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
        // This older callback form routes to the full one with an empty consumed array, which that
        // version never writes.
        onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, IntArray(0))
    }

    override fun onNestedPreScroll(
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        // noop
    }

    /**
     * Returning false leaves the fling with the child and does not consume it here.
     */
    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return false
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    override fun getNestedScrollAxes(): Int {
        return SCROLL_AXIS_HORIZONTAL
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        // Exact equality, so a request that includes the vertical axis as well is refused.
        return axes == SCROLL_AXIS_HORIZONTAL
    }
}
