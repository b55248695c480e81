/*
 * Sets the spacing around each item of a horizontal section list from the given layout
 * information. The first item gets the leading margin, the last gets the trailing margin, and
 * items in between get the item spacing. When the holder has paging enabled, that spacing is split
 * in half on both sides of each gap, so every gap still adds up to one spacing. The top and bottom
 * margins are the same for every item.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalSectionViewHolder
import com.telvilia.mobile.domain.mlp.widgetplatform.ChameleonVHFactory.VH
import com.telvilia.mobile.foundation.util.view.Dp

class ChameleonDefaultItemDecoration(
    private val information: CommonHorizontalSectionViewHolder.LayoutInformation,
    private val holder: VH
) : RecyclerView.ItemDecoration() {
    @Suppress("LongMethod")
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // Branches are tried in order, so with a single item, position 0 matches before the
        // last-item branch and takes both the leading and the trailing margin.
        when (position) {
            0 -> {
                outRect.left = Dp.viewToPixels(view, information.leadingMargin.toDouble())
                if (state.itemCount == 1) {
                    outRect.right = Dp.viewToPixels(view, information.trailingMargin.toDouble())
                } else if (holder.isPagingEnabled) {
                    // With paging, a spacing of 16 gives 8 here and 8 on the next item's left, so
                    // the visible gap stays 16.
                    outRect.right = Dp.viewToPixels(view, (information.itemSpacing / 2).toDouble())
                } else {
                    outRect.right = Dp.viewToPixels(view, information.itemSpacing.toDouble())
                }
            }
            state.itemCount - 1 -> {
                if (holder.isPagingEnabled) {
                    outRect.left = Dp.viewToPixels(view, (information.itemSpacing / 2).toDouble())
                }
                outRect.right = Dp.viewToPixels(view, information.trailingMargin.toDouble())
            }
            else -> {
                if (holder.isPagingEnabled) {
                    outRect.left = Dp.viewToPixels(view, (information.itemSpacing / 2).toDouble())
                    outRect.right = Dp.viewToPixels(view, (information.itemSpacing / 2).toDouble())
                } else {
                    outRect.right = Dp.viewToPixels(view, information.itemSpacing.toDouble())
                }
            }
        }

        outRect.top = Dp.viewToPixels(view, information.topMargin.toDouble())
        outRect.bottom = Dp.viewToPixels(view, information.bottomMargin.toDouble())
    }
}
