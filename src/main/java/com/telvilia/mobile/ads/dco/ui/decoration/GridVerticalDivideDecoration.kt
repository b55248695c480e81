/*
 * Spaces and optionally draws divider bars for a vertically scrolling GridLayoutManager that fills
 * row by row. getItemOffsets adds verticalPadding above the first row and below the last spanCount
 * positions, half of itemSpace between rows, and half of lineSpace between columns. onDrawOver
 * then paints bars into those gaps after the children are drawn. The edge tests derive row and
 * column from the position, so each item is assumed to take one span. When divider is null only
 * the spacing is applied.
 */
package com.telvilia.mobile.ads.dco.ui.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.ads.dco.core.model.Divider
import com.telvilia.mobile.ads.dco.util.dpToPx
import com.telvilia.mobile.ads.dco.util.toArgbColor

/**
 * In this class itemSpace is the gap between rows and lineSpace the gap between columns, both in
 * pixels.
 */
class GridVerticalDivideDecoration(
    private val lineSpace: Int,
    private val itemSpace: Int,
    private val verticalPadding: Int,
    private val divider: Divider? = null
) : RecyclerView.ItemDecoration() {

    /**
     * These drawables are shared by all children, and their bounds and color are set again before
     * each draw.
     */
    private val verticalDivider = ColorDrawable()
    private val horizontalDivider = ColorDrawable()

    /**
     * The last spanCount positions count as the bottom edge: with 7 items and 3 spans, that is
     * positions 4, 5 and 6. With zero items or no adapter, every non-negative position counts as a
     * bottom edge.
     */
    private fun isBottomEdge(spanPosition: Int, recyclerView: RecyclerView): Boolean {
        val layoutManager = recyclerView.layoutManager as? GridLayoutManager ?: return false
        val spanCount = layoutManager.spanCount
        return spanPosition >= (recyclerView.adapter?.itemCount ?: 0) - spanCount
    }

    /**
     * The column is the position modulo spanCount, where 0 is the leftmost column and spanCount -
     * 1 the rightmost.
     */
    private fun isLeftEdge(spanPosition: Int, recyclerView: RecyclerView): Boolean {
        val layoutManager = recyclerView.layoutManager as? GridLayoutManager ?: return false
        return spanPosition % layoutManager.spanCount == 0
    }

    private fun isRightEdge(spanPosition: Int, recyclerView: RecyclerView): Boolean {
        val layoutManager = recyclerView.layoutManager as? GridLayoutManager ?: return false
        val spanCount = layoutManager.spanCount
        return spanPosition % spanCount == spanCount - 1
    }

    private fun isTopEdge(spanPosition: Int, recyclerView: RecyclerView): Boolean {
        val layoutManager = recyclerView.layoutManager as? GridLayoutManager ?: return false
        return spanPosition < layoutManager.spanCount
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val layoutManager = parent.layoutManager as? GridLayoutManager ?: return
        (view.layoutParams as? GridLayoutManager.LayoutParams)?.run {
            // Example with itemSpace 16, lineSpace 8 and verticalPadding 24: a first-row item gets
            // 24 on top and 8 below, and inner columns get 4 on each side.
            if (layoutManager.orientation == LinearLayoutManager.VERTICAL) {
                outRect.set(
                    if (isLeftEdge(viewLayoutPosition, parent)) 0 else lineSpace / 2,
                    if (isTopEdge(viewLayoutPosition, parent)) verticalPadding else itemSpace / 2,
                    if (isRightEdge(viewLayoutPosition, parent)) 0 else lineSpace / 2,
                    if (isBottomEdge(viewLayoutPosition, parent)) verticalPadding else itemSpace / 2
                )
            }
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        if (divider == null) return

        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            parent.getChildAdapterPosition(child).takeIf {
                it != RecyclerView.NO_POSITION
            }?.let { adapterPosition ->
                if (!isBottomEdge(adapterPosition, parent)) {
                    val dividerWidth = divider.width.dpToPx(parent.context)
                    val centerGap = (itemSpace - dividerWidth) / 2
                    val top = child.bottom + centerGap
                    horizontalDivider.setBounds(
                        child.left,
                        top,
                        child.right,
                        top + dividerWidth
                    )
                    horizontalDivider.color = divider.color.toArgbColor()
                    horizontalDivider.draw(c)
                }

                // In this class enableHorizontal gates the vertical bars between columns, and a
                // null value counts as off. With lineSpace 8 and a 2 px divider, centerGap is 5,
                // so the bar starts 5 px past child.right.
                if (divider.enableHorizontal == true && !isRightEdge(adapterPosition, parent)) {
                    val dividerWidth = divider.width.dpToPx(parent.context)
                    val centerGap = (lineSpace + dividerWidth) / 2
                    val left = child.right + centerGap
                    // The bar reaches itemSpace / 2 into the row gaps above and below, except at
                    // the top and bottom edges, so the bars of stacked rows join up.
                    val top = child.top - if (!isTopEdge(adapterPosition, parent)) {
                        itemSpace / 2
                    } else {
                        0
                    }
                    val bottom = child.bottom + if (!isBottomEdge(adapterPosition, parent)) {
                        itemSpace / 2
                    } else {
                        0
                    }

                    verticalDivider.setBounds(
                        left,
                        top,
                        left + dividerWidth,
                        bottom
                    )
                    verticalDivider.color = divider.color.toArgbColor()
                    verticalDivider.draw(c)
                }
            }
        }
    }
}
