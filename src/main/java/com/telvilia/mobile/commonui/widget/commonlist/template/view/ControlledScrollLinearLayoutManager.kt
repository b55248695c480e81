/*
 * Extends LinearLayoutManager so that canScroll can switch horizontal scrolling on or off. When
 * centerChildren is set, it can also re-centre each attached child vertically after layout and
 * after every horizontal scroll. After each completed layout it posts a count of the fully visible
 * children to visibleCountListener. If scrolling is off and not every item fits, it first trims
 * the CommonListAdapter's list down to that count.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.view

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter

class ControlledScrollLinearLayoutManager(
    private val recyclerView: RecyclerView,
    orientation: Int,
    private val centerChildren: Boolean,
) : LinearLayoutManager(recyclerView.context, orientation, false) {
    /**
     * Only horizontal scrolling is gated, and it starts disabled. Vertical scrolling is left to
     * the superclass.
     */
    var canScroll: Boolean = false
    var visibleCountListener: ((Int) -> Unit)? = null

    override fun canScrollHorizontally(): Boolean = canScroll

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
        if (centerChildren) {
            centerChildrenVertically()
        }
    }

    override fun onLayoutCompleted(state: RecyclerView.State) {
        super.onLayoutCompleted(state)
        // Posting defers the count and any adapter change until after the layout pass has
        // finished.
        recyclerView.post { reportVisibleItems(this) }
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        // Children that the scroll newly attaches are placed by the superclass at their default
        // vertical position, so centering is applied again.
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        if (centerChildren) {
            centerChildrenVertically()
        }
        return scrolled
    }

    private fun centerChildrenVertically() {
        val paddingTopValue = paddingTop
        val paddingBottomValue = paddingBottom
        val viewHeight = height - paddingTopValue - paddingBottomValue
        val childrenCount = childCount
        for (i in 0 until childrenCount) {
            val child = getChildAt(i) ?: continue
            val childHeight = getDecoratedMeasuredHeight(child)
            // Integer division floors odd gaps. A child 80 tall in a 200-tall area with no padding
            // gets top 60.
            val top = paddingTopValue + ((viewHeight - childHeight) / 2)
            layoutDecoratedWithMargins(
                child,
                getDecoratedLeft(child),
                top,
                getDecoratedRight(child),
                top + childHeight,
            )
        }
    }

    companion object {
        private fun reportVisibleItems(layoutManager: ControlledScrollLinearLayoutManager) {
            // getChildAt takes attached-child indices, so mapNotNull drops indices past
            // childCount. With completelyVisible true, only fully shown children are counted.
            val visibleCount = (0 until layoutManager.itemCount).mapNotNull { layoutManager.getChildAt(it) }
                .count { child -> layoutManager.isViewPartiallyVisible(child, true, false) }
            // When scrolling is disabled, drop the items that do not fit completely
            if (!layoutManager.canScroll && visibleCount < layoutManager.itemCount) {
                (layoutManager.recyclerView.adapter as? CommonListAdapter)?.let { adapter ->
                    adapter.setAndNotify(adapter.itemList.take(visibleCount))
                }
            }
            // Suppose there are 5 items, 3 fit fully and scrolling is off. The list is cut to 3
            // and the listener gets 3. The next layout counts 3 of 3, so no further trim happens.
            layoutManager.visibleCountListener?.invoke(visibleCount)
        }
    }
}
