/*
 * Sets spacing around the items of a horizontal guided-search list from an optional style. Every
 * item gets the style's top and bottom. The first item gets the start inset on the left, and each
 * later item gets the item spacing there. Only the last item gets the end inset on the right. A
 * missing style or field falls back to 0 dp.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.guidedsearch

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.search.dto.HorizontalVisualGuidedSearchStyleVO
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

/**
 * 역할
 *   1. 처음, 마무리 간격
 */
class HorizontalVisualGuidedSearchItemDecoration(private val style: HorizontalVisualGuidedSearchStyleVO?) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // For example, with 3 items, position 0 gets left=start and right=0, position 1 gets
        // left=itemSpacing and right=0, and position 2 gets left=itemSpacing and right=end. A
        // single item gets both start and end.
        val position = parent.getChildAdapterPosition(view)
        val itemCount = (parent.adapter?.itemCount ?: 0)

        view.context.apply {
            // Each dp value is converted to whole pixels with rounding before use.
            val start = dpToPxRounded(this@apply, style?.start ?: 0)
            val end = dpToPxRounded(this@apply, style?.end ?: 0)
            val top = dpToPxRounded(this@apply, style?.top ?: 0)
            val bottom = dpToPxRounded(this@apply, style?.bottom ?: 0)
            val itemSpacing = dpToPxRounded(this@apply, style?.itemSpacing ?: 0)

            outRect.top = top
            outRect.bottom = bottom

            if(0 == position) {
                outRect.left = start
            } else {
                outRect.left = itemSpacing
            }

            if((itemCount - 1) == position) {
                outRect.right = end
            } else {
                outRect.right = 0
            }
        }
    }
}
