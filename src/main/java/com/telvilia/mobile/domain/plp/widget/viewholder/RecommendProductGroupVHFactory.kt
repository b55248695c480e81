/*
 * Builds the horizontal recommended-product-group section on CommonHorizontalSectionView. The
 * holder supplies a horizontal LinearLayoutManager, a fixed spacing set, no section click listener
 * and its own item decoration. A scroll listener raises the list's minimum height to the tallest
 * height measured so far, so the row never shrinks while scrolling. Each bind refreshes the
 * section and sends an impression log.
 */
package com.telvilia.mobile.domain.plp.widget.viewholder

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.LinkProductGroupEntity
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.CommonHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalSectionViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.foundation.util.view.Dp

class RecommendProductGroupVHFactory : CommonViewHolderFactory<CommonListEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        val view = CommonHorizontalSectionView(parent.context)
        return VH(view)
    }

    class VH(private val sectionView: CommonHorizontalSectionView) : CommonHorizontalSectionViewHolder(sectionView) {
        init {
            sectionView.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // This value is per holder and only ever grows.
                private var maxHeight = 0

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // A height of 0 is ignored. For example, measuring 300 and then 280 leaves the
                    // minimum height at 300.
                    val height = recyclerView.measuredHeight
                    if ((height != 0) && (maxHeight < height)) {
                        maxHeight = height
                        recyclerView.minimumHeight = maxHeight
                    }
                }
            })
        }

        /**
         * A single instance is returned on every call to getLayoutInformation.
         */
        private val layoutInformation = LayoutInformation(16, 16, 16, 16, 12)

        override fun createLayoutManager(item: CommonListEntity?): LinearLayoutManager {
            return LinearLayoutManager(sectionView.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
        }

        override fun getLayoutInformation(): LayoutInformation = layoutInformation

        /**
         * Returns null for both header and section clicks, so neither has a listener.
         */
        override fun getSectionClickListener(item: CommonListEntity?, isHeaderClick: Boolean): View.OnClickListener? = null

        override fun useCustomItemDecoration(): Boolean = true

        override fun onBindItem(item: CommonListEntity?) {
            // The base binding runs first. Only a LinkProductGroupEntity then gets logging.logSent
            // set to true; other entity types skip the flag.
            super.onBindItem(item)
            (item as? LinkProductGroupEntity)?.logging?.logSent = true
            sectionView.refreshView()
            // The impression log is sent on every bind, after the refresh.
            ViewEventLogHelper.sendImpressionLog(getViewEventSender(), sectionView, item)
        }

        override fun getItemDecoration(itemOffset: LayoutInformation, layoutManager: RecyclerView.LayoutManager?): RecyclerView.ItemDecoration {
            return object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    val position = parent.getChildAdapterPosition(view)
                    // With 3 items, position 0 gets the start padding on the left, position 1 gets
                    // the item spacing, and position 2 gets the spacing plus the end padding. A
                    // single item gets both the start and the end padding.
                    if (position == 0) {
                        outRect.left = Dp.toPxByView(view, itemOffset.startPadding)

                        if (state.itemCount == 1) {
                            outRect.right = Dp.toPxByView(view, itemOffset.endPadding)
                        }
                    } else if (position == state.itemCount - 1) {
                        outRect.left = Dp.toPxByView(view, itemOffset.itemSpacing)
                        outRect.right = Dp.toPxByView(view, itemOffset.endPadding)
                    } else {
                        outRect.left = Dp.toPxByView(view, itemOffset.itemSpacing)
                    }
                    // Every item gets the same top and bottom offsets, whatever its position.
                    outRect.top = Dp.toPxByView(view, itemOffset.topPadding)
                    outRect.bottom = Dp.toPxByView(view, itemOffset.bottomPadding)
                }
            }
        }
    }
}
