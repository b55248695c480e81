/*
 * On every scroll, saves the section list's position under the current entity's type through the
 * holder's lazy scroll controller, and passes rightward scrolls to the holder's paging handler.
 * The saved position is the first visible adapter position plus the first child's pixel offset
 * along the layout axis, for example a child at left 40 with padding 16 saves 24.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.commonui.widget.PositionInfo
import com.telvilia.mobile.domain.mlp.extension.getEntityType
import com.telvilia.mobile.domain.mlp.scopedmodule.MlpCarouselScrollPositionUIController
import com.telvilia.mobile.domain.mlp.widgetplatform.ChameleonVHFactory.VH

class ChameleonPagingScrollListener(val holder: VH) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // The layout manager comes from the holder's section list, not from the recyclerView
        // argument; without a LinearLayoutManager the position becomes 0 and the vertical branch
        // is used.
        val layoutManager: LinearLayoutManager? = holder.sectionHolder.recyclerView.layoutManager as? LinearLayoutManager
        val firstPosition = layoutManager?.findFirstVisibleItemPosition() ?: 0

        val firstPositionView = recyclerView.getChildAt(0)

        val (restoreOffsetX, restoreOffsetY) =
            if (layoutManager != null && layoutManager.orientation == RecyclerView.HORIZONTAL) {
                var offsetX = firstPositionView?.run { left - recyclerView.paddingLeft } ?: 0
                if (holder.hasLeadingOffset) {
                    // At the start of the list, the offset is measured from the holder's
                    // first-item offset instead of the padding.
                    offsetX = if (firstPosition <= 0) {
                        firstPositionView.left - holder.getFirstItemOffset()
                    } else {
                        offsetX
                    }
                }
                offsetX to 0
            } else {
                val offsetY = firstPositionView?.run { top - recyclerView.paddingTop } ?: 0
                0 to offsetY
            }

        holder.currentEntity?.getEntityType()?.let {
            holder.scrollControllerLazy.value?.savePosition(
                viewType = it,
                positionInfo = PositionInfo(firstPosition, restoreOffsetX, restoreOffsetY)
            )
        }

        if (dx > 0) holder.onPagingScrolled(recyclerView)
    }
}
