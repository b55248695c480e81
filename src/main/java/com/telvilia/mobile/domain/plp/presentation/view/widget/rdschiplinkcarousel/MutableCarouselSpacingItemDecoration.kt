/*
 * Sets each RecyclerView child's offsets. Only the first item gets left spacing and only the last
 * gets rightLastSpacing; every other item gets rightDefaultSpacing, and all items get top and
 * bottom spacing. The fields are public vars that are read on each layout, so callers change them
 * in place.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.rdschiplinkcarousel

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MutableCarouselSpacingItemDecoration : RecyclerView.ItemDecoration() {

    var leftFirstSpacing = 0
    var rightLastSpacing = 0
    var rightDefaultSpacing = 0
    var topSpacing = 0
    var bottomSpacing = 0

    override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
    ) {
        val itemCount = parent.adapter?.itemCount ?: 0
        val itemPosition = parent.getChildAdapterPosition(view)
        // With three items, position 2 is the last one. A single item at position 0 gets both
        // leftFirstSpacing and rightLastSpacing.
        val isLastItem = itemPosition == itemCount - 1

        outRect.apply {
            left = if (itemPosition == 0) leftFirstSpacing else 0
            top = topSpacing
            right = if (isLastItem) rightLastSpacing else rightDefaultSpacing
            bottom = bottomSpacing
        }
    }
}
