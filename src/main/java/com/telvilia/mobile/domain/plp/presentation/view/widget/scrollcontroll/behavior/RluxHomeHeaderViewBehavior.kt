/*
 * Collapses or expands the RLUX home header once vertical nested-scroll deltas, summed in one
 * direction, pass a threshold. The threshold is the header's height cached while collapsingRatio
 * is 0, with 500 as the floor. The offset restarts when the scroll reverses or the header
 * animates, and a header with a scroll delegate is skipped.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.scrollcontroll.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.titlebar.RluxHomeHeaderView
import kotlin.math.max

class RluxHomeHeaderViewBehavior @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : CoordinatorLayout.Behavior<RluxHomeHeaderView>(context, attrs) {

    companion object {
        const val SCROLL_THRESHOLD_LOWER_BOUND = 500
    }

    /**
     * Holds the last fully expanded height so a partly collapsed header does not lower the
     * threshold.
     */
    private var cachedHeight: Int? = null
    private var scrollOffset = 0

    private fun resolveHeight(stiffnessView: RluxHomeHeaderView): Int = stiffnessView.let {
        when {
            it.collapsingRatio.isFullyExpanded() -> cachedHeight = it.height
            else -> {
                // pass
            }
        }
        return cachedHeight ?: it.height
    }

    private fun computeScrollThreshold(stiffnessView: RluxHomeHeaderView): Int {
        val height = resolveHeight(stiffnessView)
        return max(height, SCROLL_THRESHOLD_LOWER_BOUND)
    }

    private fun Float.isFullyExpanded(): Boolean = this == 0F

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: RluxHomeHeaderView,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int,
    ) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)

        if (child.isOnAnimation()) {
            scrollOffset = 0
            return
        }

        if (child.hasScrollDelegate()) return

        // Reversing direction restarts the count; for example, an offset of -200 followed by dy 15
        // becomes 15.
        if ((dy > 0 && scrollOffset < 0) || (dy < 0 && scrollOffset > 0)) {
            scrollOffset = 0
        }

        scrollOffset += dy

        when {
            // With a cached height of 700 the threshold is 700, so an offset of -701 expands the
            // header. The offset is kept afterwards, so continued upward deltas call expand()
            // again.
            scrollOffset > computeScrollThreshold(child) -> child.collapse()
            scrollOffset < -computeScrollThreshold(child) -> child.expand()
        }
    }

    /**
     * Only vertical nested scrolls are accepted.
     */
    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: RluxHomeHeaderView,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int,
    ): Boolean = axes == View.SCROLL_AXIS_VERTICAL
}
