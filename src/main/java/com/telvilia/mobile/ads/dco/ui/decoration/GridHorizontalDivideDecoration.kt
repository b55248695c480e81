/*
 * Spaces and optionally draws divider bars for a horizontally scrolling GridLayoutManager, where
 * each column fills top to bottom before the next one starts. getItemOffsets reserves outer
 * padding beside the first and last columns and half-gaps everywhere else. onDrawOver paints bars
 * into those gaps after the children are drawn. Both methods rely on the four edge tests, which
 * work out row and column from the position alone, so they assume every item takes one span. When
 * divider is null only the spacing is applied.
 */
package com.telvilia.mobile.ads.dco.ui.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.ads.dco.core.model.Divider
import com.telvilia.mobile.ads.dco.util.dpToPx
import com.telvilia.mobile.ads.dco.util.toArgbColor

/**
 * lineSpace is split into half-gaps above and below items within a column, and itemSpace into
 * half-gaps between columns. horizontalPadding goes on the outer side of the first and last
 * columns. These are used as pixels as given, while divider.width is converted from dp.
 */
class GridHorizontalDivideDecoration(
    private val lineSpace: Int,
    private val itemSpace: Int,
    private val horizontalPadding: Int,
    private val divider: Divider? = null
) : RecyclerView.ItemDecoration() {

    /**
     * A single drawable per direction is reused for every child, so its bounds and color are set
     * again before each draw.
     */
    private val verticalDivider = ColorDrawable()
    private val horizontalDivider = ColorDrawable()

    /**
     * In a horizontal grid, a remainder of spanCount - 1 puts the item in the last row of its
     * column, for example position 5 with 3 spans. The test returns false for any other layout
     * manager.
     */
    private fun isBottomEdge(spanPosition: Int, recyclerView: RecyclerView): Boolean {
        val layoutManager = recyclerView.layoutManager as? GridLayoutManager ?: return false
        val spanCount = layoutManager.spanCount
        return spanPosition % spanCount == spanCount - 1
    }

    /**
     * Positions below spanCount fill the first column.
     */
    private fun isLeftEdge(spanPosition: Int, recyclerView: RecyclerView): Boolean {
        val layoutManager = recyclerView.layoutManager as? GridLayoutManager ?: return false
        return spanPosition < layoutManager.spanCount
    }

    /**
     * Trace with 7 items and 3 spans: the remainder is 1, so lastLineItemCount is 1 and isLastLine
     * holds for positions 4 to 6. The remainder branch then keeps only position 6, since 6 - 6 ==
     * 0. With 6 items there is no remainder, and positions 3 to 5 all return true.
     */
    private fun isRightEdge(spanPosition: Int, recyclerView: RecyclerView): Boolean {
        val layoutManager = recyclerView.layoutManager as? GridLayoutManager ?: return false
        val spanCount = layoutManager.spanCount
        val adapterItemCount = recyclerView.adapter?.itemCount ?: 0
        val remainder = adapterItemCount % spanCount
        val hasRemainder = remainder > 0
        val lastLineItemCount = if (hasRemainder) remainder else spanCount
        val isLastLine = spanPosition >= adapterItemCount - spanCount
        // With a partially filled last column, only its final item counts as the right edge
        if (hasRemainder && isLastLine) {
            return spanPosition - (adapterItemCount - lastLineItemCount) == lastLineItemCount - 1
        }
        return isLastLine
    }

    /**
     * A remainder of 0 marks the first item of each column.
     */
    private fun isTopEdge(spanPosition: Int, recyclerView: RecyclerView): Boolean {
        val layoutManager = recyclerView.layoutManager as? GridLayoutManager ?: return false
        return spanPosition % layoutManager.spanCount == 0
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // The offsets stay as super set them unless the grid scrolls horizontally.
        val layoutManager = parent.layoutManager as? GridLayoutManager ?: return
        (view.layoutParams as? GridLayoutManager.LayoutParams)?.run {
            if (layoutManager.orientation == RecyclerView.HORIZONTAL) {
                // Example with itemSpace 16 and horizontalPadding 24: a first-column item gets 24
                // on the left and 8 on the right, so neighbouring columns end up 16 apart.
                outRect.set(
                    if (isLeftEdge(viewLayoutPosition, parent)) horizontalPadding else itemSpace / 2,
                    if (isTopEdge(viewLayoutPosition, parent)) 0 else lineSpace / 2,
                    if (isRightEdge(viewLayoutPosition, parent)) horizontalPadding else itemSpace / 2,
                    if (isBottomEdge(viewLayoutPosition, parent)) 0 else lineSpace / 2
                )
            }
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        // With no divider configured, only the spacing from getItemOffsets applies.
        if (divider == null) return

        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // Children without a known adapter position are skipped.
            parent.getChildAdapterPosition(child).takeIf {
                it != RecyclerView.NO_POSITION
            }?.let { adapterPosition ->
                if (!isRightEdge(adapterPosition, parent)) {
                    // The bar sits in the gap to the child's right. With itemSpace 16 and a 2 px
                    // divider, centerGap is 7, so the bar covers 7 to 9 px past child.right, the
                    // middle of the 16 px gap.
                    val dividerWidth = divider.width.dpToPx(parent.context)
                    val centerGap = (itemSpace - dividerWidth) / 2
                    val left = child.right + centerGap
                    verticalDivider.setBounds(
                        left,
                        child.top,
                        left + dividerWidth,
                        child.bottom
                    )
                    verticalDivider.color = divider.color.toArgbColor()
                    verticalDivider.draw(c)
                }

                // enableHorizontal is compared with true, so a null value turns this bar off. With
                // lineSpace 8 and a 2 px divider, centerGap is 5, so the bar starts 5 px below
                // child.bottom.
                if (divider.enableHorizontal == true && !isBottomEdge(adapterPosition, parent)) {
                    val dividerWidth = divider.width.dpToPx(parent.context)
                    val centerGap = (lineSpace + dividerWidth) / 2
                    val top = child.bottom + centerGap
                    // Stretching the bar by itemSpace / 2 toward inner neighbours lets the bars of
                    // adjacent columns join across the column gap, while at the outer edges the
                    // bar stops at the child.
                    val left = child.left - if (!isLeftEdge(adapterPosition, parent)) {
                        itemSpace / 2
                    } else {
                        0
                    }
                    val right = child.right + if (!isRightEdge(adapterPosition, parent)) {
                        itemSpace / 2
                    } else {
                        0
                    }

                    horizontalDivider.setBounds(
                        left,
                        top,
                        right,
                        top + dividerWidth
                    )
                    horizontalDivider.color = divider.color.toArgbColor()
                    horizontalDivider.draw(c)
                }
            }
        }
    }
}
