/*
 * Sets the spacing around each brand carousel item: 16 dp before the first, 16 dp after the last,
 * 12 dp between items and 24 dp below every item.
 */
package com.telvilia.mobile.application.viewtype.item

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.foundation.util.view.Dp

internal class BrandItemDecorator : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Holds the last adapter index, not the count. For example, with 5 items it is 4, so
        // position 4 gets 16 dp on the right and positions 0–3 get 12 dp.
        val itemCount = (parent.adapter?.itemCount ?: 0) - 1
        val position = parent.getChildAdapterPosition(view)

        // Only the first item gets a left inset; the gap between neighbours comes from each item's
        // right inset.
        if (position == 0) {
            outRect.left = Dp.toPx(parent, 16)
        }

        outRect.right = if (position == itemCount) {
            Dp.toPx(parent, 16)
        } else {
            Dp.toPx(parent, 12)
        }

        outRect.bottom = Dp.toPx(parent, 24)
    }
}
