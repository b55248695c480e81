/*
 * Spreads a fixed gap evenly across the columns of a GridLayoutManager, or across its rows for
 * horizontal grids, so every cell gives up the same amount of space; other layout managers get no
 * offsets.
 */
package com.telvilia.mobile.commonui.widget.recyclerview.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpaceItemDecoration constructor(
    private val verticalSpacing: Int,
    private val horizontalSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager as? GridLayoutManager ?: return
        val spanCount = layoutManager.spanCount
        val orientation = layoutManager.orientation
        val position = parent.getChildAdapterPosition(view)
        if (orientation == RecyclerView.VERTICAL) {
            // Example with spanCount 3 and horizontalSpacing 30: columns 0, 1 and 2 get left 0,
            // 10, 20 and right 20, 10, 0, so each cell loses 20 and each gap between cells totals
            // 30.
            outRect.left = position % spanCount * horizontalSpacing / spanCount
            outRect.right = horizontalSpacing - (position % spanCount + 1) * horizontalSpacing / spanCount
            // Only cells after the first line get spacing before them, so the grid has no leading
            // gap.
            if (position >= spanCount) {
                outRect.top = verticalSpacing
            }
        } else {
            outRect.top = position % spanCount * verticalSpacing / spanCount
            outRect.bottom = verticalSpacing - (position % spanCount + 1) * verticalSpacing / spanCount
            if (position >= spanCount) {
                outRect.left = horizontalSpacing
            }
        }
    }
}
