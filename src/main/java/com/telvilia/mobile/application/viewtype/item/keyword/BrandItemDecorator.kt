package com.telvilia.mobile.application.viewtype.item.keyword

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.foundation.util.view.Dp

/**
 * Only fits a two-span grid filled row by row, as BrandRankingView sets up; no other edge is ever
 * offset.
 */
class BrandItemDecorator : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Items in the second column get a left gap; the first column gets none
        outRect.left = if (parent.getChildAdapterPosition(view) % 2 == 1) Dp.toPxForView(view, 16) else 0
    }
}
