/*
 * Adds 3dp above and below every chip, 6dp left of the first and 6dp right of the last; with no
 * adapter attached, no offsets are set.
 */
package com.telvilia.mobile.domain.brandshop.widget.viewholder

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.foundation.util.view.Dp

internal class SubCategoryLayerGroup1Decoration : RecyclerView.ItemDecoration(){
    override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
        parent.adapter?.let {
            // With a single item, position 0 matches the first branch only, so that chip gets the
            // left padding but not the right.
            when (itemPosition) {
                0 -> {
                    outRect.left = Dp.toPx(parent, 6)
                }
                it.itemCount-1 -> {
                    outRect.right = Dp.toPx(parent, 6)
                }
            }
            outRect.top = Dp.toPx(parent, 3)
            outRect.bottom = Dp.toPx(parent, 3)
        }
    }
}
