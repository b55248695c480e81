/*
 * Adds 4 dp before the first item and after the last one, but only for more than four items; with
 * 5 items, position 0 gets left padding and position 4 gets right padding.
 */
package com.telvilia.mobile.domain.brandshop.widget.viewholder

import android.graphics.Rect

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.foundation.util.view.Dp

class SubCategoryLayerGroup2Decoration(private val itemCount: Int = 0) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
        val lastItemPos = itemCount - 1

        when {
            itemCount <= 4 -> return
            itemPosition == 0 -> outRect.left = Dp.toPx(parent, 4)
            itemPosition == lastItemPos -> outRect.right = Dp.toPx(parent, 4)
        }
    }
}
