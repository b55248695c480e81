/*
 * Spaces the items of a RecyclerView horizontally and paints a vertical strip after each regular
 * item, with an optional trailing see-more item handled separately. clampedIndex and
 * lastDividerPosition turn the item count into the positions of the last regular item and of the
 * see-more item. getItemOffsets uses these positions to pick edge offsets, and onDraw uses them to
 * limit which items get strips. The end gap of inner items includes the divider width, and onDraw
 * places each strip productItemEndOffset past the child's right edge, inside that gap.
 */
package com.telvilia.mobile.rds.carousel

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.rds.extension.R
import com.telvilia.mobile.rds.parts.util.getColorSafely

/**
 * 세로 구분선이 있는 케이스의 [RecyclerView.ItemDecoration]
 */
class ProductListSectionVerticalDividerSpacingDecoration(
    private val layoutInfo: ProductListLayoutInformation
) : RecyclerView.ItemDecoration() {

    private val divider = ColorDrawable()

    /**
     * Gives the position of the last regular item, never below 0. itemCount 5 gives 3 with a
     * see-more item and 4 without one.
     */
    private fun clampedIndex(i: Int) = if (layoutInfo.isLastItemSeeMore) (i - 2).coerceAtLeast(0) else (i - 1).coerceAtLeast(0)

    /**
     * Gives the position of the see-more item, or -1 when there is none, so that no position
     * matches.
     */
    private fun lastDividerPosition(i: Int) = if (layoutInfo.isLastItemSeeMore) i - 1 else -1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val listStart = layoutInfo.listStartOffset
        val itemLeft = layoutInfo.productItemStartOffset
        val seeMoreStart = layoutInfo.itemStartForSeeMoreItem
        val seeMoreEnd: Int = layoutInfo.itemEndForSeeMoreItem
        val listEnd = layoutInfo.listEndOffset
        val itemRight = layoutInfo.productItemEndOffset + layoutInfo.productItemVerticalDividerWidth
        val lastIndex = clampedIndex(state.itemCount)
        val lastDivider = lastDividerPosition(state.itemCount)

        val manager = parent.layoutManager as? GridLayoutManager
        val spanCount = manager?.spanCount ?: 0

        val position = parent.getChildAdapterPosition(view)

        // lastDivider is tested first, so when a see-more item is the only item, position 0 still
        // gets seeMoreStart.
        outRect.left = when (position) {
            lastDivider -> seeMoreStart
            0 -> listStart
            else -> itemLeft
        }

        outRect.right = when (position) {
            lastDivider -> seeMoreEnd
            lastIndex -> listEnd
            else -> itemRight
        }

        // Top and bottom are set only when spanCount is 1 or less; a layout manager that is not a
        // GridLayoutManager counts as 0 spans.
        if (spanCount <= 1) {
            outRect.top = layoutInfo.listTopOffset
            outRect.bottom = layoutInfo.listItemBottomOffset
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)

        val childCount = parent.childCount
        val itemCount = parent.adapter?.itemCount ?: 0

        if (itemCount <= 0) {
            return
        }

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)

            // Skips children with no adapter position and every position from clampedIndex on. For
            // example, itemCount 5 with a see-more item draws strips after positions 0 to 2 only.
            if (position < 0 || position >= clampedIndex(itemCount))
                continue

            val left = child.right + layoutInfo.productItemEndOffset
            val top = parent.paddingTop + layoutInfo.productItemTopOffset
            val right = left + layoutInfo.productItemVerticalDividerWidth
            val bottom = parent.height - parent.paddingBottom

            divider.color = parent.context.getColorSafely(R.color.rds_bluegray_200)
            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }
    }
}
