/*
 * Collapses or expands a CategoryHeaderViewImpl in response to vertical nested scrolling, using a
 * running dy total that resets on direction change and a fixed 500px threshold. Unlike the header
 * behavior above, it ignores animation state and header height.
 */
package com.telvilia.mobile.domain.plp.widget.scrollcontroll.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.telvilia.mobile.domain.plp.redesign.view.CategoryHeaderViewImpl

class CollapsingHeaderViewBehavior @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        CoordinatorLayout.Behavior<CategoryHeaderViewImpl>(context, attrs) {

    private var scrollOffset = 0

    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: CategoryHeaderViewImpl, directTargetChild: View, target: View, axes: Int, type: Int): Boolean {
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL
    }

    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: CategoryHeaderViewImpl, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)

        // Restarting on reversal means only uninterrupted scrolling in one direction counts toward
        // the threshold.
        if (dy > 0 && scrollOffset < 0 || dy < 0 && scrollOffset > 0) {
            scrollOffset = 0
        }

        scrollOffset += dy

        // dy of 300 then 250 gives 550 > 500 and collapses; -300 then -250 gives -550 and expands.
        if (scrollOffset > SCROLL_THRESHOLD) {
            child.startCollapse()
        } else if (scrollOffset < -SCROLL_THRESHOLD) {
            child.startExpand()
        }
    }

    companion object {
        const val SCROLL_THRESHOLD = 500
    }
}
