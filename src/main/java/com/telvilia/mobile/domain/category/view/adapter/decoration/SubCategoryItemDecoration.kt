/*
 * Adds spacing around grid cells, but only for items whose adapter view type maps to CATEGORY. It
 * takes the child's adapter position and turns the integer view type into a SubCategoryViewType by
 * index. It then chooses edge or inner spacing from the cell's span index in the row.
 */
package com.telvilia.mobile.domain.category.view.adapter.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.category.view.adapter.model.SubCategoryViewType

class SubCategoryItemDecoration(
    private val verticalSpacing: Int,
    private val horizontalSpacing: Int,
    private val edgeSpacing: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Under any other layout manager, outRect stays untouched and no offsets are added.
        val gridLayoutManager = parent.layoutManager as? GridLayoutManager ?: return

        val position = parent.getChildAdapterPosition(view)
        parent.adapter?.let { adapter ->
            val type = adapter.getItemViewType(position).let {
                // The int is used as an index into values(). An index outside the enum falls back
                // to DEFAULT, which gets no offsets.
                SubCategoryViewType.values().getOrNull(it) ?: SubCategoryViewType.DEFAULT
            }

            when (type) {
                SubCategoryViewType.CATEGORY -> {
                    val spanSize = gridLayoutManager.spanCount
                    val spanIndex = gridLayoutManager.spanSizeLookup?.getSpanIndex(position, gridLayoutManager.spanCount)

                    // With 3 spans, index 0 gets edgeSpacing on the left and index 2 gets
                    // edgeSpacing on the right. Index 1 gets horizontalSpacing on both sides, so
                    // inner column gaps are twice horizontalSpacing.
                    if (spanIndex == 0) {
                        // First span
                        outRect.left = edgeSpacing
                        outRect.right = horizontalSpacing
                    } else if (spanIndex == spanSize - 1) {
                        // Last span
                        outRect.left = horizontalSpacing
                        outRect.right = edgeSpacing
                    } else {
                        // Center span
                        outRect.right = horizontalSpacing
                        outRect.left = horizontalSpacing
                    }
                    // Every CATEGORY cell pads both top and bottom, so stacked rows end up 2 ×
                    // verticalSpacing apart.
                    outRect.bottom = verticalSpacing
                    outRect.top = verticalSpacing
                }
                else -> {}
            }
        }
    }
}
