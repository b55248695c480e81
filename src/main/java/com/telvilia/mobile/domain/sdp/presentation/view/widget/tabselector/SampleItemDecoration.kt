/*
 * Adds horizontal spacing around the items of a RecyclerView. The first item gets a 16 dp left
 * edge margin and the last a 16 dp right edge margin. Every other gap comes from the item-spacing
 * value, added to the right of each item except the last. A lone item gets the edge margin on both
 * sides.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.foundation.util.view.dpToPixels

/**
 * spacing is in dp; when null, ITEM_MARGIN (12 dp) is used.
 */
class SampleItemDecoration(
    private val context: Context,
    private val spacing: Int? = null
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        // A view with no adapter position (-1) falls to the last branch, unless the state reports
        // zero items, where -1 matches the last-item case.
        val itemPosition = parent.getChildAdapterPosition(view)
        val absoluteSpacing = SIDE_MARGIN.dpToPixels(context)
        val itemSpacing = (spacing ?: ITEM_MARGIN).dpToPixels(context)
        val itemCount = state.itemCount

        // With three items and no spacing given: item 0 gets 16 left and 12 right, item 1 gets 0
        // and 12, item 2 gets 0 and 16, giving 12 dp gaps and 16 dp edges.
        if (itemPosition == 0 && itemCount == 1) {
            outRect.left = absoluteSpacing
            outRect.right = absoluteSpacing
        } else if (itemPosition == 0) {
            outRect.left = absoluteSpacing
            outRect.right = itemSpacing
        } else if (itemPosition == itemCount - 1) {
            outRect.left = 0
            outRect.right = absoluteSpacing
        } else {
            outRect.left = 0
            outRect.right = itemSpacing
        }
    }

    companion object {
        private const val SIDE_MARGIN = 16
        private const val ITEM_MARGIN = 12
    }
}
