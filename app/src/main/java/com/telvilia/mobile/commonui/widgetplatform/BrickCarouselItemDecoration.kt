/*
 * Spaces the items of a horizontal RecyclerView carousel and can draw a thin vertical divider
 * between neighbouring items. getItemOffsets gives the first and last items (or, with several
 * columns, the first and last groups of columnCount positions) the start and end edge spacing, and
 * every other side half of the item spacing. onDrawOver then draws a divider after each laid-out
 * child except the last, using a Divider created lazily from dividerStyle; with no style, nothing
 * is drawn.
 */
package com.telvilia.mobile.commonui.widgetplatform

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.rds.parts.Divider

class BrickCarouselItemDecoration(
    private val context: Context,
    private val startEdgeSpacing: Int = 0,
    private val topSpacing: Int = 0,
    var endEdgeSpacing: Int = 0,
    private var bottomSpacing: Int = 0,
    private val itemSpacing: Int = 0,
    private val groupSpacing: Int = 0,
    private val dividerStyle: Divider.Style? = null,
    private val spaceExcludeDividerWidth: Boolean? = null,
    private val columnCount: Int = 1,
) : RecyclerView.ItemDecoration() {

    /**
     * Lazy, so Divider.create runs only on the first onDrawOver; it yields null when dividerStyle
     * is null.
     */
    private val dividerLazy = lazy { createDivider() }

    // Half of the item spacing, reduced by one pixel unless the spacing excludes the divider width
    private val halfItemSpacing = (itemSpacing - if (spaceExcludeDividerWidth != true) 1 else 0).let { adjustedItemSpacing ->
        when {
            // For example, itemSpacing 9 gives 4 either way; itemSpacing 1 without
            // spaceExcludeDividerWidth gives 0.
            adjustedItemSpacing > 0 -> adjustedItemSpacing / 2
            else -> 0
        }
    }
    /**
     * A single drawable is reused for every divider, with new bounds and colour set before each
     * draw.
     */
    private val dividerDrawable = ColorDrawable()

    private fun drawDivider(
        canvas: Canvas,
        position: Int,
        child: View,
        parent: RecyclerView,
        divider: Divider,
    ) {
        // The divider starts halfItemSpacing to the right of the child and is dividerWeight wide,
        // so it falls inside the gap; it runs from the child's top to the parent's bottom padding
        // edge.
        val left = child.right + halfItemSpacing
        val top = child.top

        val right = left + divider.dividerWeight
        val bottom = parent.bottom - parent.paddingBottom

        dividerDrawable.setBounds(left, top, right, bottom)
        dividerDrawable.color = divider.dividerColor
        dividerDrawable.draw(canvas)
    }

    private fun getDivider(): Divider? {
        return dividerLazy.value
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // This is the last adapter index, not a count: 5 items give 4, and an empty or missing
        // adapter gives -1, which leaves every offset at zero.
        val itemCount = (parent.adapter?.itemCount ?: 0) - 1

        if (itemCount < 0) return
        if (columnCount > 1) {
            // First position of the last group: a last index of 6 with columnCount 3 gives 6 / 3 *
            // 3 = 6, so positions 6 and up get endEdgeSpacing and positions 0 to 2 get
            // startEdgeSpacing.
            val lastItemRowStartIndex = (itemCount / columnCount) * columnCount
            outRect.left = if (parent.getChildAdapterPosition(view) < columnCount) startEdgeSpacing else halfItemSpacing
            outRect.right = if (parent.getChildAdapterPosition(view) >= lastItemRowStartIndex) endEdgeSpacing else halfItemSpacing
            // Half the group spacing goes on each of top and bottom; for example, groupSpacing 10
            // adds 5 to each.
            outRect.top = topSpacing + (groupSpacing / 2)
            outRect.bottom = bottomSpacing + (groupSpacing / 2)
        } else {
            // Neighbours both receive halfItemSpacing, so the gap between two items is twice
            // halfItemSpacing.
            outRect.left = if (parent.getChildAdapterPosition(view) == 0) startEdgeSpacing else halfItemSpacing
            outRect.right = if (parent.getChildAdapterPosition(view) == itemCount) endEdgeSpacing else halfItemSpacing
            outRect.bottom = bottomSpacing
            outRect.top = topSpacing
        }
    }

    private fun createDivider(): Divider? {
        return dividerStyle?.let {
            Divider.create(context, it)
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)

        val divider = getDivider()
        val childCount = parent.childCount

        if (divider == null || childCount <= 0) {
            return
        }

        // Children are walked in layout order, and the loop stops before the last visible child,
        // so no divider trails the final one.
        for (i in 0 until childCount - 1) {
            val child = parent.getChildAt(i)
            drawDivider(canvas, i, child, parent, divider)
        }
    }

    companion object {
        /**
         * Only "SMALL" maps to a style; null or any other value returns null, which turns dividers
         * off.
         */
        fun parseStyle(style: String?): Divider.Style? {
            return when (style) {
                "SMALL" -> Divider.Style.VERTICAL_SMALL
                else -> null
            }
        }
    }
}
