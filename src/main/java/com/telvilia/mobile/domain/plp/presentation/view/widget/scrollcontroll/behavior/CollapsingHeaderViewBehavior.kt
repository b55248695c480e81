/*
 * Collapses or expands the category header once vertical nested-scroll deltas, summed in one
 * direction, pass a threshold. The threshold is the header's fully expanded height, cached
 * whenever collapsingRatio is 0, but never below 500. The running offset restarts on a direction
 * change and while the header animates. Headers with a scroll delegate are left alone.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.scrollcontroll.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.telvilia.mobile.domain.plp.presentation.view.widget.CategoryHeaderViewImpl
import kotlin.math.max

class CollapsingHeaderViewBehavior @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
): CoordinatorLayout.Behavior<CategoryHeaderViewImpl>(context, attrs) {

    companion object {
        const val SCROLL_THRESHOLD_LOWER_BOUND = 500
    }

    /**
     * Kept across calls so the threshold stays at the expanded height while the header is
     * shrinking; before the first fully expanded call, the current height is used.
     */
    private var cachedHeight: Int? = null
    private var scrollOffset = 0

    // 완전히 펼쳐졌을 때의 높이를 기억
    private fun resolveHeight(stiffnessView: CategoryHeaderViewImpl): Int = stiffnessView.let {
        when {
            it.collapsingRatio.isFullyExpanded() -> cachedHeight = it.height
            else -> {
                // pass
            }
        }
        return cachedHeight ?: it.height
    }

    private fun computeScrollThreshold(stiffnessView: CategoryHeaderViewImpl): Int {
        val height = resolveHeight(stiffnessView)
        return max(height, SCROLL_THRESHOLD_LOWER_BOUND)
    }

    private fun Float.isFullyExpanded(): Boolean = this == 0F

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: CategoryHeaderViewImpl,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)

        if (child.isOnAnimation()) {
            // Zeroing here means scroll delivered during an animation never counts toward the next
            // toggle.
            scrollOffset = 0
            return
        }

        if (child.hasScrollDelegate()) return

        // A direction change restarts the count; for example, an offset of 300 followed by dy -20
        // becomes -20, not 280.
        if ((dy > 0 && scrollOffset < 0) || (dy < 0 && scrollOffset > 0)) {
            scrollOffset = 0
        }

        scrollOffset += dy

        when {
            // With an expanded height of 400 the threshold is 500, so an offset of 510 collapses
            // the header. The offset is not reset afterwards, so further downward deltas keep
            // calling collapse().
            scrollOffset > computeScrollThreshold(child) -> child.collapse()
            scrollOffset < -computeScrollThreshold(child) -> child.expand()
        }
    }

    /**
     * Accepts only purely vertical nested scrolls, so onNestedPreScroll sees only vertical
     * scrolling.
     */
    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: CategoryHeaderViewImpl,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean = axes == View.SCROLL_AXIS_VERTICAL
}
