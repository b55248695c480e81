/*
 * Adds bottom and right gaps after RecyclerView items, sized per item from the DividerVO returned
 * by itemFetcher, and paints the bottom gap in one color. getItemOffsets reserves the space and
 * onDraw fills the bottom part of it. Both map DividerType through getDividerSize and skip the
 * last item unless showLastDivider is set.
 */
package com.telvilia.mobile.commonui.rds

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.widget.DividerType
import com.telvilia.mobile.common.dto.widget.DividerVO
import com.telvilia.mobile.rds.extension.R
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.getDimensionSafely

class RdsDividerItemDecorator(
    private val context: Context,
    private val itemFetcher: (Int) -> DividerVO?,
    private val dividerColorOverride: Int?,
    private val showLastDivider: Boolean,
) : RecyclerView.ItemDecoration() {

    /**
     * dividerColorOverride wins; otherwise the bluegray color resource is read once, at
     * construction.
     */
    private val dividerColor = dividerColorOverride ?: context.getColorSafely(R.color.rds_bluegray_100)
    private val thinDividerSize: Int = context.getDimensionSafely(R.dimen.rds_divider_weight_1)
    private val thickDividerSize: Int = context.getDimensionSafely(R.dimen.rds_divider_weight_8)

    /**
     * One drawable is reused for every divider, with its bounds and color reset on each draw.
     */
    private val dividerDrawable: ColorDrawable = ColorDrawable()

    private fun drawDivider(canvas: Canvas, left: Int, top: Int, right: Int, bottom: Int) {
        dividerDrawable.setBounds(left, top, right, bottom)
        dividerDrawable.color = dividerColor
        dividerDrawable.draw(canvas)
    }

    private fun getDividerSize(dividerType: DividerType?): Int {
        // SMALL uses the weight-1 dimension and MEDIUM the weight-8 one. Any other type, or null,
        // gives 0, meaning no gap.
        return when (dividerType) {
            DividerType.SMALL -> thinDividerSize
            DividerType.MEDIUM -> thickDividerSize
            else -> 0
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemPosition = parent.getChildAdapterPosition(view)
        if (itemPosition == RecyclerView.NO_POSITION)
            return

        val dividerVO = itemFetcher(itemPosition)

        val divider = dividerVO?.bottom
        // Without showLastDivider the final adapter position gets a zero bottom offset; the right
        // offset has no such exception.
        outRect.bottom = if (showLastDivider) {
            getDividerSize(divider)
        } else {
            val n = parent.adapter?.itemCount ?: 0
            if (itemPosition != n - 1) getDividerSize(divider) else 0
        }

        val rightDivider = dividerVO?.right
        outRect.right = getDividerSize(rightDivider)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        val childCount = parent.childCount
        val itemCount = parent.adapter?.itemCount ?: 0

        if (itemCount <= 0) {
            return
        }

        for (i in 0 until childCount) {
            val childView = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(childView)
            if (position == RecyclerView.NO_POSITION) {
                continue
            }

            val dividerVO = itemFetcher(position)
            // Example: itemCount 5 with showLastDivider false gives 0..3, so position 4 draws
            // nothing, matching its zero offset.
            val validRange = if (showLastDivider) (0 until itemCount) else (0 until itemCount - 1)
            if (position !in validRange) {
                continue
            }

            val left = childView.left
            val right = childView.right

            // Only the bottom divider is painted, spanning the child's width inside the offset
            // reserved below it; a zero size draws nothing.
            getDividerSize(dividerVO?.bottom).takeIf { it > 0 }?.also { size ->
                drawDivider(c, left, childView.bottom, right, childView.bottom + size)
            }
        }
    }
}
