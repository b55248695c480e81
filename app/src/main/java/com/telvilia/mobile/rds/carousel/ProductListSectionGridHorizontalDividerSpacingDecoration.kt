/*
 * Spaces out the cells of a grid RecyclerView and paints a thin strip above every cell that is not
 * in the grid's first line, with all sizes taken from layoutInfo. getItemOffsets gives the list
 * offsets to cells on the outer edges and the item offsets to inner cells. For lines after the
 * first, it widens the top gap by the divider height, and onDraw then paints into that gap. The
 * orientation argument decides whether each position test treats position % spanCount or position
 * / spanCount as the line index. The layout manager must be a GridLayoutManager, because the
 * spanCount cast fails otherwise.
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
 * 그리드에서 가로 구분선을 사용할 경우의 ItemDecoration
 */
class ProductListSectionGridHorizontalDividerSpacingDecoration(
    private val layoutInfo: ProductListLayoutInformation,
    private val orientation: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Created on the first onDraw that gets past its early returns, then reused for every strip;
     * its colour is set again on each draw.
     */
    private val dividerDrawable: Lazy<ColorDrawable> = lazy { ColorDrawable() }

    private val RecyclerView.spanCount: Int
        get() = (layoutManager as GridLayoutManager).spanCount

    /**
     * This is zero for cells in the first line, which get listTop and no strip. For position 5 and
     * spanCount 3, HORIZONTAL gives 5 % 3 = 2, and the other orientation gives 5 / 3 = 1.
     */
    private fun getSpanIndex(position: Int, spanCount: Int) =
        if (orientation == RecyclerView.HORIZONTAL) {
            position % spanCount
        } else {
            position / spanCount
        }

    private fun isFirstSpan(position: Int, spanCount: Int) =
        if (orientation == RecyclerView.HORIZONTAL) {
            position in 0 until spanCount
        } else {
            position % spanCount == 0
        }

    private fun isLastRow(position: Int, spanCount: Int, itemCount: Int) =
        if (orientation == RecyclerView.HORIZONTAL) {
            // A partial trailing group counts as the last one. With itemCount 7 and spanCount 3,
            // rest is 1, so only position 6 matches. With itemCount 6, rest is 0, so positions 3
            // to 5 match.
            val rest = itemCount % spanCount
            val lastRowCount = if (rest != 0) rest else spanCount
            (itemCount - lastRowCount) <= position && position < itemCount
        } else {
            position % spanCount == spanCount - 1
        }

    private fun isLastColumn(position: Int, spanCount: Int, itemCount: Int) =
        if (orientation == RecyclerView.HORIZONTAL) {
            position % spanCount == spanCount - 1
        } else {
            val rest = itemCount % spanCount
            val lastColumnCount = if (rest != 0) rest else spanCount
            (itemCount - lastColumnCount) <= position && position < itemCount
        }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val listStart: Int = layoutInfo.listStartOffset
        val itemStart: Int = layoutInfo.productItemStartOffset
        val listEnd: Int = layoutInfo.listEndOffset
        val itemEnd: Int = layoutInfo.productItemStartOffset
        val listTop: Int = layoutInfo.listTopOffset
        val itemTop: Int = layoutInfo.productItemTopOffset + layoutInfo.productItemHorizontalDividerHeight
        val itemBottom: Int = layoutInfo.productItemBottomOffset
        val listBottom: Int = layoutInfo.listItemBottomOffset
        val spanCount = parent.spanCount

        // With one span or fewer, the rect is left as it was passed in, so a single-span grid gets
        // no spacing from this decoration.
        if (spanCount > 1) {
            val position: Int = parent.getChildAdapterPosition(view)
            outRect.left = if (isFirstSpan(position, spanCount)) listStart else itemStart
            val itemCount = parent.adapter?.itemCount ?: 0
            outRect.right = if (isLastRow(position, spanCount, itemCount)) listEnd else itemEnd
            // Only lines after the first get itemTop, and its added divider height leaves the gap
            // that onDraw paints into.
            outRect.top = if (getSpanIndex(position, spanCount) == 0) listTop else itemTop
            outRect.bottom = if (isLastColumn(position, spanCount, itemCount)) listBottom else itemBottom
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        val dividerHeight = layoutInfo.productItemHorizontalDividerHeight
        // A zero or negative divider height, or an empty adapter, means nothing is painted; in
        // that case the lazy drawable is never created.
        if (dividerHeight <= 0) {
            return
        }
        if ((parent.adapter?.itemCount ?: 0) <= 0) {
            return
        }

        val itemTopOffset: Int = layoutInfo.productItemTopOffset

        dividerDrawable.value.color = parent.context.getColorSafely(R.color.rds_bluegray_200)

        val spanCount = parent.spanCount

        (0..parent.childCount)
            .filter {
                // Only cells outside the first line get a strip, which matches the wider top
                // offset they receive in getItemOffsets.
                getSpanIndex(parent.getChildAdapterPosition(parent.getChildAt(it)), spanCount) > 0
            }
            .mapNotNull { parent.getChildAt(it) }
            .forEach { view ->
                val topHorizontal = view.top - itemTopOffset

                val left = view.left
                val right = view.right

                // The strip starts itemTopOffset above the cell, spans the cell's width and is
                // dividerHeight tall.
                dividerDrawable.value.setBounds(left, topHorizontal, right, topHorizontal + dividerHeight)
                dividerDrawable.value.draw(canvas)
            }
    }
}
