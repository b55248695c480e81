/*
 * Spaces out the cells of a grid RecyclerView and paints two kinds of strips between them, sized
 * from layoutInfo. getItemOffsets gives edge cells the list offsets. Inner cells get item offsets
 * whose top and end gaps are widened by the divider sizes. onDraw tags each attached child with a
 * bitmask: bit 1 asks for a strip above the child, drawn with verticalDividerLazy, and bit 2 asks
 * for a strip past its right edge, drawn with horizontalDividerLazy. withEdges decides whether the
 * strip above spans the whole parent width or only the cell plus its gaps, and it lets some
 * trailing cells skip their right strip. A GridLayoutManager is required for the spanCount cast.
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
 * 그리드에서 가로, 세로 구분선을 사용할 경우의 ItemDecoration
 */
class ProductListSectionGridVerticalAndHorizontalDividerDecoration(
    private val layoutInfo: ProductListLayoutInformation,
    private val orientation: Int,
    private val withEdges: Boolean = false
) : RecyclerView.ItemDecoration() {

    companion object {
        @JvmStatic
        private fun newVerticalDivider(): ColorDrawable = ColorDrawable()

        @JvmStatic
        private fun newHorizontalDivider(): ColorDrawable = ColorDrawable()
    }

    /**
     * Both drawables are created on the first onDraw that passes its early returns, and both
     * receive the same colour on every draw.
     */
    private val verticalDividerLazy: Lazy<ColorDrawable> = lazy { newVerticalDivider() }

    private val horizontalDividerLazy: Lazy<ColorDrawable> = lazy { newHorizontalDivider() }

    private val RecyclerView.spanCount: Int
        get() = (layoutManager as GridLayoutManager).spanCount

    private fun isFirstSpan(position: Int, spanCount: Int) =
        if (orientation == RecyclerView.HORIZONTAL) {
            position in 0 until spanCount
        } else {
            position % spanCount == 0
        }

    private fun isLastRow(position: Int, spanCount: Int, itemCount: Int): Boolean =
        if (orientation == RecyclerView.HORIZONTAL) {
            val rest = itemCount % spanCount
            val lastRowCount = if (rest != 0) rest else spanCount
            (itemCount - lastRowCount) <= position && position < itemCount
        } else {
            position % spanCount == spanCount - 1
        }

    private fun isLastColumn(position: Int, spanCount: Int, itemCount: Int): Boolean =
        if (orientation == RecyclerView.HORIZONTAL) {
            // Caps the span count when the grid is smaller than one full line. With itemCount 2
            // and spanCount 3 the cap is 2, so position 1 counts as last.
            val usedSpanCount = minOf(itemCount, spanCount)
            position % usedSpanCount == usedSpanCount - 1
        } else {
            val rest = itemCount % spanCount
            val lastColumnCount = if (rest != 0) rest else spanCount
            (itemCount - lastColumnCount) <= position && position < itemCount
        }

    /**
     * True only when withEdges is set, the cell is in the trailing group, and that group is
     * partial with a size below the given value. Outside HORIZONTAL, spanCount 3, itemCount 7 and
     * value 6 give rest 1 < 6, so onDraw skips the right strip for that child index.
     */
    private fun hasRemainderSpan(position: Int, spanCount: Int, itemCount: Int): Boolean =
        withEdges && isLastColumn(position, spanCount, itemCount) &&
                (itemCount % spanCount).let { rest -> rest > 0 && rest < position }

    private fun getSpanIndex(position: Int, spanCount: Int) =
        if (orientation == RecyclerView.HORIZONTAL) {
            position % spanCount
        } else {
            position / spanCount
        }

    /**
     * Returns the child that starts the next line after the given index. Outside HORIZONTAL, index
     * 1 and spanCount 2 give (0 + 1) * 2 = child 2; HORIZONTAL gives (index + 1) % spanCount. The
     * result is null when no child sits at that index.
     */
    private fun getNeighborView(parent: RecyclerView, position: Int, spanCount: Int) =
        if (orientation == RecyclerView.HORIZONTAL) {
            parent.getChildAt((position + 1) % spanCount)
        } else {
            parent.getChildAt((position / spanCount + 1) * spanCount)
        }

    /**
     * Without withEdges the strip starts at x 0. With withEdges, cells that are not in the first
     * span extend left by itemStart to cover the gap.
     */
    private fun adjustLeft(left: Int, spanCount: Int, position: Int, itemStart: Int) =
        when {
            !withEdges -> 0
            !isFirstSpan(position, spanCount) -> left - itemStart
            else -> left
        }

    /**
     * Without withEdges the strip ends at the parent width. With withEdges, cells not matched by
     * isLastRow extend right by itemStart.
     */
    private fun adjustRight(right: Int, itemStart: Int, parentWidth: Int, isLastRow: Boolean) =
        when {
            !withEdges -> parentWidth
            !isLastRow -> right + itemStart
            else -> right
        }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val listStart = layoutInfo.listStartOffset
        val itemStart = layoutInfo.productItemStartOffset
        val listEnd = layoutInfo.listEndOffset
        // Inner cells reserve room at their end for the right strip that onDraw paints.
        val itemEnd = layoutInfo.productItemEndOffset + layoutInfo.productItemVerticalDividerWidth
        val listTop = layoutInfo.listTopOffset
        val itemTop = layoutInfo.productItemTopOffset + layoutInfo.productItemHorizontalDividerHeight
        val itemBottom = layoutInfo.productItemBottomOffset
        val listBottom = layoutInfo.listItemBottomOffset
        val spanCount = parent.spanCount

        // With one span or fewer, the rect is left as it was passed in.
        if (spanCount > 1) {
            val position = parent.getChildAdapterPosition(view)

            outRect.left = if (isFirstSpan(position, spanCount)) listStart else itemStart
            val itemCount = parent.adapter?.itemCount ?: 0
            outRect.right = if (isLastRow(position, spanCount, itemCount)) listEnd else itemEnd
            outRect.top = if (getSpanIndex(position, spanCount) == 0) listTop else itemTop
            outRect.bottom = if (isLastColumn(position, spanCount, itemCount)) listBottom else itemBottom
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        val hDividerHeight: Int = layoutInfo.productItemHorizontalDividerHeight
        val vDividerWidth: Int = layoutInfo.productItemVerticalDividerWidth

        // Both divider sizes must be positive; otherwise nothing is drawn, not even the kind whose
        // size is set.
        if (hDividerHeight <= 0 || vDividerWidth <= 0)
            return

        val itemCount = parent.adapter?.itemCount ?: 0
        if (itemCount <= 0) {
            return
        }

        val itemStart: Int = layoutInfo.productItemStartOffset
        val itemTopOffset: Int = layoutInfo.productItemTopOffset

        val dividerColor = parent.context.getColorSafely(R.color.rds_bluegray_200)
        verticalDividerLazy.value.color = dividerColor
        horizontalDividerLazy.value.color = dividerColor

        val spanCount = parent.spanCount

        (0..parent.childCount).map { I ->
            val position = parent.getChildAdapterPosition(parent.getChildAt(I))

            val shouldDrawVertical = getSpanIndex(position, spanCount) > 0
            val shouldDrawHorizontal = !isLastRow(position, spanCount, itemCount)

            // Bit 1 asks for the strip above the cell and bit 2 for the strip past its right edge.
            // A value of 0 asks for neither and is filtered out next.
            I to ((if (shouldDrawVertical) 1 else 0) or (if (shouldDrawHorizontal) 2 else 0))

        }.filter { it.second > 0 }
            .mapNotNull { (I, deco) -> parent.getChildAt(I)?.let { Triple(it, deco, I) } }
            .forEach { (view, deco, I) ->
                if ((1 and deco) == 1) {
                    val position = parent.getChildAdapterPosition(view)
                    val topVertical = view.top - itemTopOffset
                    val left = view.left
                    val right = view.right
                    val isLastRow = isLastRow(position, spanCount, itemCount)

                    // The strip above the cell starts itemTopOffset above it and is hDividerHeight
                    // tall; its horizontal ends come from adjustLeft and adjustRight.
                    verticalDividerLazy.value.setBounds(
                        adjustLeft(left, spanCount, position, itemStart),
                        topVertical,
                        adjustRight(right, itemStart, parent.width, isLastRow),
                        topVertical + hDividerHeight
                    )
                    verticalDividerLazy.value.draw(canvas)
                }

                if (!hasRemainderSpan(I, spanCount, itemCount) && (2 and deco) == 2) {
                    // The right strip starts itemStart past the cell's right edge and is
                    // vDividerWidth wide.
                    val leftHorizontal: Int = view.right + itemStart
                    val rightHorizontal: Int = leftHorizontal + vDividerWidth
                    val topHorizontal = view.top
                    // For the trailing group, the strip runs down to the parent's inner bottom.
                    // Otherwise it ends twice itemTopOffset above the neighbour child, or at the
                    // cell's own bottom when that neighbour is absent.
                    val bottomHorizontal = if (isLastColumn(I, spanCount, itemCount)) {
                        parent.bottom - parent.paddingBottom
                    } else {
                        getNeighborView(parent, I, spanCount)?.let {
                            it.top - (itemTopOffset * 2)
                        } ?: view.bottom
                    }

                    horizontalDividerLazy.value.setBounds(leftHorizontal, topHorizontal, rightHorizontal, bottomHorizontal)
                    horizontalDividerLazy.value.draw(canvas)
                }
            }
    }

}
