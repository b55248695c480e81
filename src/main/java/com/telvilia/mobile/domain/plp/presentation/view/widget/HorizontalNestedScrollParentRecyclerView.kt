/*
 * A RecyclerView that is also a nested scrolling parent for horizontally scrolling children,
 * deciding per gesture whether the child or this view handles the drag. onNestedScrollAccepted
 * records the target, onNestedScroll reads the first scroll report to see whether the child moved,
 * and onStopNestedScroll clears the state. While a target is recorded, dispatchTouchEvent blocks
 * interception on a first pass and dispatches the event again if the child did not take it.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.view.NestedScrollingParent3
import androidx.core.view.ViewCompat
import androidx.core.view.ViewCompat.NestedScrollType
import androidx.recyclerview.widget.RecyclerView

/**
 * 횡방향으로 스크롤 되는 위젯내에서 사용되는 RecyclerView
 *
 */
open class HorizontalNestedScrollParentRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr), NestedScrollingParent3 {

    private var nestedScrollTarget: View? = null
    private var horizontalScrollStarted = false
    private var scrollConsumed = false
    private var nestedTouchActive = false

    /**
     * With a target active, the first pass goes to the children with interception off. If nothing
     * handled the event, or the child could not scroll, the same event is dispatched again with
     * interception allowed so this view can take the drag.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val wasNestedActive = nestedScrollTarget != null
        if (wasNestedActive) {
            nestedTouchActive = true
        }
        val handled = super.dispatchTouchEvent(ev)
        if (wasNestedActive) {
            nestedTouchActive = false
            if (!handled || scrollConsumed) {
                return super.dispatchTouchEvent(ev)
            }
        }
        return handled
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        return !nestedTouchActive && super.onInterceptTouchEvent(e)
    }

    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int, @NestedScrollType type: Int): Boolean {
        // This is an equality check, not a bit test, so a child asking for horizontal and vertical
        // together is refused.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_HORIZONTAL
    }

    /**
     * Left empty so that nothing is consumed before the child scrolls.
     */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, @NestedScrollType type: Int) {
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, @NestedScrollType type: Int) {
        onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, IntArray(0))
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return false
    }

    override fun getNestedScrollAxes(): Int {
        return ViewCompat.SCROLL_AXIS_HORIZONTAL
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, @NestedScrollType type: Int) {
        if (axes and ViewCompat.SCROLL_AXIS_HORIZONTAL != 0) {
            nestedScrollTarget = target
            horizontalScrollStarted = false
            scrollConsumed = false
        }
        super.onNestedScrollAccepted(child, target, axes)
    }

    override fun onStopNestedScroll(child: View, @NestedScrollType type: Int) {
        // Resets all per-gesture state, so the next accepted scroll starts undecided.
        nestedScrollTarget = null
        horizontalScrollStarted = false
        scrollConsumed = false
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, @NestedScrollType type: Int, consumed: IntArray) {
        // Only the first report of a gesture decides. Any consumed dx means the child keeps the
        // gesture. Zero consumed with leftover dx means the child is at its edge, so
        // scrollConsumed triggers the second dispatch and the child's parent may intercept again.
        if (target == nestedScrollTarget && !horizontalScrollStarted) {
            if (dxConsumed != 0) {
                horizontalScrollStarted = true
                scrollConsumed = false
            } else if (dxConsumed == 0 && dxUnconsumed != 0) {
                scrollConsumed = true
                target.parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
    }
}
