/*
 * Adds spacing around the items of a RecyclerView and, when a divider style is given, draws thin
 * divider lines between them. getItemOffsets reserves the space using the adapter position and the
 * adapter item count. onDraw walks the attached children and draws one vertical and one horizontal
 * line for each child, reusing two ColorDrawables. The Divider that supplies line weight and color
 * is built lazily on the first draw. Span count comes from the layout manager and is 1 for layouts
 * other than grids.
 */
package com.telvilia.mobile.commonui.widget.recyclerview.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.rds.parts.Divider

class CarouselItemDecoration(
    private val context: Context,
    private val leftPadding: Int = 0,
    private val rightPadding: Int = 0,
    private val itemSpacing: Int = 0,
    private val verticalSpacing: Int = 0,
    private val dividerStyle: Divider.Style? = null
) : RecyclerView.ItemDecoration() {

    /**
     * Both drawables are shared by every child on every frame; bounds and color are set again
     * right before each draw, so no state carries over between calls.
     */
    private val horizontalDividerDrawable: ColorDrawable = ColorDrawable()
    private val verticalDividerDrawable: ColorDrawable = ColorDrawable()
    /**
     * Built on first access from onDraw, not in the constructor; it stays null for the whole life
     * of the decoration when dividerStyle is null.
     */
    private val dividerLazy: Lazy<Divider?> = lazy { createDivider() }

    companion object {
        /**
         * Only the exact string "SMALL" maps to a style; any other value, including null, yields
         * null, which turns divider drawing off.
         */
        fun parseStyle(style: String?): Divider.Style? = when (style) {
            "SMALL" -> Divider.Style.VERTICAL_SMALL
            else -> null
        }

        private fun CarouselItemDecoration.createDivider(): Divider? {
            return dividerStyle?.let { Divider.create(this.context, it) }
        }
    }

    /**
     * Example with spanCount 2 and 5 items: positions 0 and 1 get leftPadding and the rest get
     * itemSpacing on the left; ceil(5 / 2) - 1 = 2, so only position 4 gets rightPadding. A linear
     * layout uses a span of 1, so only the first item gets leftPadding and only the last gets
     * rightPadding.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val itemSize = getSpanCount(parent)
        val count = getAdapterItemCount(parent)
        // Staggered grids get the full verticalSpacing below every item; other layouts put half of
        // it above each item that is not in the first column.
        if (parent.layoutManager is StaggeredGridLayoutManager) {
            outRect.apply {
                left = if (isInFirstRow(position, itemSize)) leftPadding else itemSpacing
                right = if (isInLastRow(position, itemSize, count)) rightPadding else 0
                top = 0
                bottom = verticalSpacing
            }
        } else {
            outRect.apply {
                left = if (isInFirstRow(position, itemSize)) leftPadding else itemSpacing
                right = if (isInLastRow(position, itemSize, count)) rightPadding else 0
                top = if (isFirstColumn(position, itemSize)) 0 else verticalSpacing / 2
                bottom = 0
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        val divider = this.divider
        val childCount = parent.childCount
        if (divider != null && childCount > 0) {
            for (index in 0 until childCount) {
                val view = parent.getChildAt(index)
                drawVerticalDivider(canvas, index, view, parent, divider)
                drawHorizontalDivider(canvas, index, view, parent, divider)
            }
        }
    }

    private val divider: Divider?
        get() = dividerLazy.value

    private fun drawVerticalDivider(canvas: Canvas, position: Int, child: View, parent: RecyclerView, divider: Divider) {
        val count = parent.childCount
        val spanCount = getSpanCount(parent)
        if (!isInLastRow(position, spanCount, count)) {
            val left = child.right + itemSpacing / 2
            // With the feature flag on, the line runs down to the bottom edge of the parent's
            // content instead of stopping at the child's bottom.
            val bottom = if (FeatureControl.isFeatureEnabled("SPE-7020"))
                parent.bottom - parent.paddingBottom
            else
                child.bottom
            // Outside the last column, the line ends half the vertical spacing higher.
            val bottomVariable = if (!isLastColumn(position, spanCount)) bottom - verticalSpacing / 2 else bottom
            verticalDividerDrawable.setBounds(left, child.top, left + divider.dividerWeight, bottomVariable)
            verticalDividerDrawable.setColor(divider.dividerColor)
            verticalDividerDrawable.draw(canvas)
        }
    }

    private fun drawHorizontalDivider(canvas: Canvas, position: Int, child: View, parent: RecyclerView, divider: Divider) {
        val count = parent.childCount
        val spanCount = getSpanCount(parent)
        if (!isLastColumn(position, spanCount)) {
            // In the last row the line stops at the child's right edge; elsewhere it also spans
            // the itemSpacing gap to the right.
            val right = if (isInLastRow(position, spanCount, count)) child.right else child.right + itemSpacing
            horizontalDividerDrawable.setBounds(child.left, child.bottom - divider.dividerWeight, right, child.bottom)
            horizontalDividerDrawable.setColor(divider.dividerColor)
            horizontalDividerDrawable.draw(canvas)
        }
    }

    private fun isInFirstRow(position: Int, spanCount: Int): Boolean {
        return position < spanCount
    }

    private fun isInLastRow(position: Int, spanCount: Int, itemCount: Int): Boolean {
        // Index of the final row; with 7 items and spanCount 3 this is ceil(7 / 3) - 1 = 2, so
        // positions 6 and up count as the last row. With 0 items it is -1, so every position of 0
        // or more counts as the last row.
        val currentRow = Math.ceil(itemCount.toDouble() / spanCount).toInt() - 1
        return position >= currentRow * spanCount
    }

    private fun isLastColumn(position: Int, spanCount: Int): Boolean {
        return (position + 1) % spanCount == 0
    }

    private fun isFirstColumn(position: Int, spanCount: Int): Boolean {
        return position % spanCount == 0
    }

    private fun getAdapterItemCount(parent: RecyclerView): Int {
        return parent.adapter?.itemCount ?: 0
    }

    private fun getSpanCount(parent: RecyclerView): Int {
        return when (val layoutManager = parent.layoutManager) {
            is GridLayoutManager -> layoutManager.spanCount
            is StaggeredGridLayoutManager -> layoutManager.spanCount
            else -> 1
        }
    }
}
