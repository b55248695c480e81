/*
 * Turns vertical nested scrolling in a CoordinatorLayout into collapse and expand requests on a
 * CategoryProductListHeaderView. Each pre-scroll adds dy to a running offset that restarts at zero
 * when the scroll direction flips or while the header is animating. Once the offset passes the
 * threshold in either direction, the matching request fires. The threshold is the larger of the
 * header's remembered expanded height and 500.
 */
package com.telvilia.mobile.domain.plp.widget.scrollcontroll.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.telvilia.mobile.domain.plp.widget.CategoryProductListHeaderView

class CollapsingHeaderBehavior @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        CoordinatorLayout.Behavior<CategoryProductListHeaderView>(context, attrs) {

    /**
     * Signed sum of dy since the last reset: positive means content scrolled up (collapse
     * direction), negative means expand direction.
     */
    private var scrollOffset = 0

    // Height remembered from the last time the header was fully expanded
    private var expandedHeight: Int? = null

    /**
     * Reading this property updates the cache whenever collapsingRatio is exactly 0. Otherwise it
     * returns the cached height, or the current height if none was captured yet.
     */
    private val CategoryProductListHeaderView.expandedDistance: Int
        get() {
            if (isFullyExpanded(collapsingRatio)) {
                expandedHeight = height
            }
            return expandedHeight ?: height
        }

    private fun isFullyExpanded(ratio: Float): Boolean = ratio == 0f

    private val CategoryProductListHeaderView.scrollThreshold: Int
        get() {
            return Math.max(expandedDistance, SCROLL_THRESHOLD_LOWER_BOUND)
        }

    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: CategoryProductListHeaderView, directTargetChild: View, target: View, axes: Int, type: Int): Boolean {
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL
    }

    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: CategoryProductListHeaderView, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)

        // Zeroing during animation keeps scrolling done mid-animation from counting toward the
        // next trigger.
        if (child.isAnimating) {
            scrollOffset = 0
            return
        }

        // Reversal reset: offset 300 with dy -40 becomes 0, then -40.
        if (dy > 0 && scrollOffset < 0 || dy < 0 && scrollOffset > 0) {
            scrollOffset = 0
        }

        scrollOffset += dy

        // With a 300px expanded header the threshold is max(300, 500) = 500, so dy of 200, 200 and
        // 150 reach 550 and call startCollapse.
        if (scrollOffset > child.scrollThreshold) {
            child.startCollapse()
        } else if (scrollOffset < -child.scrollThreshold) {
            child.startExpand()
        }
    }

    companion object {
        const val SCROLL_THRESHOLD_LOWER_BOUND = 500
    }
}
