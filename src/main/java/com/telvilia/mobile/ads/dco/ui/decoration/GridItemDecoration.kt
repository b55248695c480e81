/*
 * Spaces the items of a vertical GridLayoutManager so every column comes out the same width, with
 * no gap on the outer left, right, top or bottom.
 */
package com.telvilia.mobile.ads.dco.ui.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridItemDecoration(
    private val lineSpace: Int,
    private val itemSpace: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val layoutManager = parent.layoutManager as? GridLayoutManager ?: return
        (view.layoutParams as? GridLayoutManager.LayoutParams)?.run {
            if (layoutManager.orientation == RecyclerView.VERTICAL) {
                val itemCount = parent.adapter?.itemCount ?: 0
                val spanCount = layoutManager.spanCount
                // This uses integer division: 7 items in 3 spans give rowCount 2, so row 1 is the
                // row that gets a zero bottom.
                val rowCount = itemCount / spanCount
                val currentCol = spanIndex
                val currentRow = viewLayoutPosition / spanCount

                outRect.top = if (currentRow == 0) 0 else lineSpace / 2
                outRect.bottom = if (currentRow == rowCount - 1) 0 else lineSpace / 2
                // With 3 spans and itemSpace 12, the columns get left/right offsets of 0/8, 4/4
                // and 8/0. Each column loses 8 px, and neighbours sit 12 apart.
                outRect.left = currentCol * itemSpace / spanCount
                outRect.right = itemSpace - (currentCol + 1) * itemSpace / spanCount
            }

        }
    }
}
