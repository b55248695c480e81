/*
 * Sets each item's offsets in the filter list from the FilterItemMargin preset for its type,
 * converting dp values to pixels for the RecyclerView.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut.exposedfilter.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.foundation.util.view.Dp

internal class FilterItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // With any other adapter, outRect is left unchanged.
        val adapter = parent.adapter as? FilterAdapter ?: return
        val itemCount = adapter.itemCount

        val position = parent.getChildAdapterPosition(view)
        val isFirst = position == 0
        val isLast = position == itemCount - 1

        adapter.itemList.run {
            // A view being removed can report -1 (no position). That value fails the indices
            // check, so no offsets are set for it.
            val index = position.takeIf { it in indices } ?: return
            get(index).run {
                with(FilterItemMargin.forType(this.type)) {
                    outRect.top = this.top.toPixels(parent)
                    outRect.bottom = this.bottom.toPixels(parent)
                    // With three items, position 0 uses firstLeft and positions 1 and 2 use left.
                    // Only position 2 gets lastRight, and the others get a right offset of 0. A
                    // single item gets both firstLeft and lastRight.
                    outRect.left = if (isFirst) firstLeft.toPixels(parent) else left.toPixels(parent)
                    outRect.right = (if (isLast) lastRight else 0).toPixels(parent)
                }
            }
        }
    }

    private fun Number.toPixels(recyclerView: RecyclerView): Int {
        return Dp.viewToPixels(recyclerView, this)
    }
}
