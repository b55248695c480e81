/*
 * Spaces grid product tiles in a CommonListAdapter list by setting padding on the item view itself
 * instead of filling outRect. Only ProductVitaminEntity rows of type RDS_FBI_GRID_ITEM under a
 * GridLayoutManager are changed. Their padding depends on the tile's column, whether it sits in
 * the first row, and a fullThumbnailTarget display flag.
 */
package com.telvilia.mobile.commonui.widget.commonlist

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.foundation.util.view.Dp

class FbiListItemDecoration : RecyclerView.ItemDecoration() {

    private fun createPaddings(context: Context, entity: ProductVitaminEntity, position: Int, spanCount: Int, spanIndex: Int, hasHeader: Boolean): Paddings {
        // Full-thumbnail tiles get only the 16dp bottom gap, with no side or top padding.
        if (entity.displayItem?.get("fullThumbnailTarget") == true) {
            // Set bottom padding only
            return Paddings(0, 0, 0, Dp.convertToPixels(context, 16))
        }
        // Set padding by item span group, position
        val paddingStartPx = (10 - spanIndex * 10 / spanCount).let {
            Dp.convertToPixels(context, it)
        }
        val paddingEndPx = ((spanIndex + 1) * 10 / spanCount).let {
            Dp.convertToPixels(context, it)
        }
        // Only the first row gets 10dp on top; a header shifts that row by one slot, so with
        // spanCount 2 and a header, positions below 3 qualify.
        val paddingTopPx = (if (position < spanCount + if (hasHeader) 1 else 0) 10 else 0).let {
            Dp.convertToPixels(context, it)
        }
        return Paddings(paddingStartPx, paddingTopPx, paddingEndPx, Dp.convertToPixels(context, 16))
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        if (parent.adapter is CommonListAdapter) {
            val adapterPosition = parent.getChildAdapterPosition(view)
            // -1 is RecyclerView.NO_POSITION, for example when a view is being removed, and there
            // is no entity to look up.
            if(adapterPosition == -1){
                return
            }
            val commonListAdapter = parent.adapter as CommonListAdapter
            val hasHeader = commonListAdapter.getHeaderCount() > 0
            val entity = commonListAdapter.getEntity(adapterPosition)

            if (entity is ProductVitaminEntity) {
                if (entity.getCommonViewTypeKt() == CommonViewType.RDS_FBI_GRID_ITEM) {
                    val gridLayoutManager = parent.layoutManager as? GridLayoutManager
                    val spanCount = gridLayoutManager?.spanCount?:0
                    val spanIndex = gridLayoutManager?.let {
                        it.spanSizeLookup?.getSpanIndex(adapterPosition, spanCount)
                    } ?: -1
                    // Skips layouts that are not grids and any case where the span index could not
                    // be read.
                    if(spanCount <= 0 || spanIndex == -1){
                        return
                    }
                    // Set padding by item view position
                    val paddings = createPaddings(view.context, entity, adapterPosition, spanCount, spanIndex, hasHeader)
                    // Padding is applied again on each offset pass, so a view reused for a tile in
                    // another column or row gets the values for its new place.
                    view.setPadding(paddings.start, paddings.top, paddings.end, paddings.bottom)
                }
            }
        }
    }

}
