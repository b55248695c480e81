/*
 * Adds dp-based spacing around each RecyclerView child from an ItemLayoutInfo, converting every
 * value to pixels with Dp.toPx on each call. Every item gets right, top and bottom offsets, and
 * only the item at adapter position 0 also gets a left offset.
 */
package com.telvilia.mobile.commonui.widgetplatform

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.widgetplatform.datamodel.ItemLayoutInfo
import com.telvilia.mobile.foundation.util.view.Dp

class PaddingItemDecoration(
    private val context: Context,
    private val itemLayoutInfo: ItemLayoutInfo = ItemLayoutInfo(16, 0, 16, 16)
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // A view that is being removed can report RecyclerView.NO_POSITION (-1). It then takes the
        // else branch, so it gets no left offset.
        val position = parent.getChildAdapterPosition(view)

        // Only the first item gets a left offset; the layout info values are in dp.
        if (position == 0) {
            outRect.left = Dp.toPx(itemLayoutInfo.startMargin, context)
            outRect.right = Dp.toPx(itemLayoutInfo.endMargin, context)
        } else {
            // Later items leave their left at the incoming value, so the end margin alone
            // separates neighbours.
            outRect.right = Dp.toPx(itemLayoutInfo.endMargin, context)
        }

        outRect.top = Dp.toPx(itemLayoutInfo.top, context)
        outRect.bottom = Dp.toPx(itemLayoutInfo.bottom, context)
    }
}
