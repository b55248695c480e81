/*
 * Sets the spacing around rows of the ad landing list according to the adapter item at each
 * position. Section titles with a positive style height get an 8-unit top gap. Vendor shops get a
 * 1-unit top gap. Products get the same top gap plus a half gap on one side, chosen by comparing
 * the position with lastProductPosition. That field is updated while offsets are being measured,
 * so the result depends on the order in which RecyclerView asks for offsets.
 */
package com.telvilia.mobile.domain.advertising.adlanding.itemdecoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.domain.advertising.adlanding.viewholdermodel.AdProductEntity
import com.telvilia.mobile.domain.advertising.adlanding.viewholdermodel.AdVendorShopEntity
import com.telvilia.mobile.domain.advertising.adlanding.viewholdermodel.SectionTitleEntity

class AdLandingListItemDecoration(
    private val dpToPx8: Int,
    private val dpToPx1: Int,
    private val dpToPxHalf: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Shared across calls: it keeps the last product position above zero that was seen by
     * getItemOffsets.
     */
    private var lastProductPosition = 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildLayoutPosition(view)
        // A view with no layout position keeps its offsets unchanged.
        if (position == RecyclerView.NO_POSITION) return

        // If the adapter is not a CommonListAdapter, item is null and the else branch applies the
        // default offsets.
        val item = (parent.adapter as? CommonListAdapter<*>)?.getItem(position)

        when (item) {
            is SectionTitleEntity ->
                if (item.styleVO.height > 0) outRect.top = dpToPx8
            is AdProductEntity -> {
                if (position > 0) lastProductPosition = position

                outRect.top = dpToPx1
                if ((position - lastProductPosition) % 2 == 0) {
                    outRect.right = dpToPxHalf
                } else {
                    outRect.left = dpToPxHalf
                }
            }
            is AdVendorShopEntity -> outRect.top = dpToPx1
            else -> super.getItemOffsets(outRect, view, parent, state)
        }
    }
}
