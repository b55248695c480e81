/*
 * Spaces and outlines items in a grid of similar-fashion products. getItemOffsets reserves
 * horizontal gaps between columns for every theme and never adds vertical space. onDrawOver paints
 * 1dp dividers only when the theme equals the one value it checks and skipDividers is false. It
 * draws one line right of each non-last column and one full-width line above every row except the
 * first. Both methods need a GridLayoutManager and do nothing without one.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.similarfashion

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.platform.rds.theme.Theme

class CartSimilarFashionGridItemDecoration(
    private val appTheme: Theme,
    private val skipDividers: Boolean,
) : RecyclerView.ItemDecoration() {

    /**
     * Built on first draw and reused. Its colour comes from the context of the first RecyclerView
     * drawn.
     */
    private var dividerPaint: Paint? = null

    private fun getDividerPaint(rv: RecyclerView): Paint {
        return dividerPaint ?: Paint().apply {
            color = ContextCompat.getColor(rv.context, R.color.rds_bluegray_200)
            style = Paint.Style.FILL
            dividerPaint = this
        }
    }

    /**
     * Example with spanCount 3: position 4 gives column 1. That is a middle column, so it gets
     * half a divider on each side.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager
        val lm = if (layoutManager is GridLayoutManager) layoutManager else null
        if (lm == null) return
        val spanCount = lm.spanCount
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // The column is taken as position % spanCount, which matches the layout only when every
        // item spans one column.
        val column = position % spanCount
        // Integer division. If 1dp is 3px, half is 1px; if 1dp is 1px, half is 0 and no gap is
        // reserved.
        val halfDividerWidth: Int = dpToPixels(1, parent.context) / 2
        // With spanCount 1, column 0 is also the last column. This branch wins: left 0, right
        // half.
        if (column == 0) {
            outRect.left = 0
            outRect.right = halfDividerWidth
        } else if (column == spanCount - 1) {
            outRect.left = halfDividerWidth
            outRect.right = 0
        } else {
            outRect.left = halfDividerWidth
            outRect.right = outRect.left
        }
        outRect.top = 0
        outRect.bottom = 0
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Offsets above still apply when this returns early, so the gaps stay without lines.
        if (appTheme != Theme.COUPANG || skipDividers) return
        val lm = parent.layoutManager as? GridLayoutManager ?: return
        val spanCount = lm.spanCount
        val dividerWidth: Int = dpToPixels(1, parent.context)
        val childCount = parent.childCount
        val paint = getDividerPaint(parent)
        // Only children currently attached are visited, so only visible rows get dividers.
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            val column = position % spanCount

            // Vertical divider on the right (inter-column)
            if (column < spanCount - 1) {
                // Fills a dividerWidth band that starts at the child's right edge and runs over
                // the child's full height.
                canvas.drawRect(
                    child.right.toFloat(),
                    child.top.toFloat(),
                    (child.right + dividerWidth).toFloat(),
                    child.bottom.toFloat(),
                    paint,
                )
            }

            // Horizontal divider above the row (inter-row)
            if (position >= spanCount && column == 0) {
                val left = parent.paddingLeft
                val right = parent.width - parent.paddingRight
                canvas.drawRect(
                    left.toFloat(),
                    (child.top - dividerWidth).toFloat(),
                    right.toFloat(),
                    child.top.toFloat(),
                    paint,
                )
            }
        }
    }

    companion object
}
