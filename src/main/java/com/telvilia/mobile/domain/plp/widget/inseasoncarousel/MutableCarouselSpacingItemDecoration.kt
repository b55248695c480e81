/*
 * Adds pixel spacing around list items, set through setters before layout. The first item gets
 * leftSpacing, each item but the last gets rightSpacing after it, and the last item gets
 * lastItemRightSpacing instead. topSpacing and bottomSpacing have no setters and stay 0.
 */
package com.telvilia.mobile.domain.plp.widget.inseasoncarousel

import android.graphics.Rect
import android.view.View
import androidx.annotation.Dimension
import androidx.recyclerview.widget.RecyclerView

class MutableCarouselSpacingItemDecoration : RecyclerView.ItemDecoration() {
    @Dimension
    private var leftSpacing = 0

    @Dimension
    private var topSpacing = 0

    @Dimension
    private var lastItemRightSpacing = 0

    @Dimension
    private var bottomSpacing = 0

    @Dimension
    private var rightSpacing = 0

    fun setLeftSpacing(@Dimension leftSpacing: Int) {
        this.leftSpacing = leftSpacing
    }

    fun setLastItemRightSpacing(@Dimension lastItemRightSpacing: Int) {
        this.lastItemRightSpacing = lastItemRightSpacing
    }

    fun setRightSpacing(@Dimension rightSpacing: Int) {
        this.rightSpacing = rightSpacing
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val itemCount = parent.adapter?.itemCount ?: 0
        val position = parent.getChildAdapterPosition(view)
        // With 5 items, position 4 is last and takes lastItemRightSpacing, while positions 0 to 3
        // take rightSpacing. With one item, position 0 gets both leftSpacing and
        // lastItemRightSpacing.
        val isLastItem = position == itemCount - 1

        // Only the first item gets left spacing; the last item uses its own right spacing.
        outRect.left = if (position == 0) leftSpacing else 0
        outRect.top = topSpacing
        outRect.right = if (isLastItem) lastItemRightSpacing else rightSpacing
        outRect.bottom = bottomSpacing
    }
}
