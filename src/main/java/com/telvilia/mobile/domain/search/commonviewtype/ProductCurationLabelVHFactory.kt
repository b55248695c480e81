/*
 * Hosts curation label cards in a horizontally scrolling section. VH relies on the common
 * horizontal section holder for the list. On each bind it applies the entity's own top and bottom
 * margins to the container when the entity is a MixedProductGroupEntity, then logs a view event.
 * Spacing comes from fixed layout information, and no click listener is provided for the section
 * or its header.
 */
package com.telvilia.mobile.domain.search.commonviewtype

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.CommonHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalSectionViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.foundation.util.view.Dp

class ProductCurationLabelVHFactory : CommonViewHolderFactory<CommonListEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        val sectionView = CommonHorizontalSectionView(parent.context)
        return VH(sectionView)
    }

    inner class VH(private val sectionView: BaseHorizontalSectionView) : CommonHorizontalSectionViewHolder(sectionView) {

        /**
         * Built once per holder: LEFT_SIDE_MARGIN goes in the first and third positions and 0 in
         * the second, followed by ITEM_TOP_MARGIN and ITEM_BOTTOM_MARGIN.
         */
        private val layoutInfo = CommonHorizontalSectionViewHolder.LayoutInformation(LEFT_SIDE_MARGIN, 0, LEFT_SIDE_MARGIN, ITEM_TOP_MARGIN, ITEM_BOTTOM_MARGIN)

        override fun onBind(data: CommonListEntity?) {
            // Base binding runs first; the margin and logging steps below follow it.
            super.onBind(data)

            (data as? MixedProductGroupEntity)?.also {
                (sectionView.containerView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    // marginTop and marginBottom are converted from dp; other entity types keep
                    // whatever margins the recycled container already had.
                    topMargin = Dp.toPxForView(sectionView, it.marginTop)
                    bottomMargin = Dp.toPxForView(sectionView, it.marginBottom)
                }
            }

            // Logging happens for every bind, including null data and entities that are not
            // MixedProductGroupEntity.
            ViewEventLogHelper.logViewEvent(getViewEventSender(), itemView, data)
        }

        override fun createLayoutManager(data: CommonListEntity?): RecyclerView.LayoutManager {
            // Unlike the compare section's manager, this one lets the user scroll horizontally.
            return LinearLayoutManager(sectionView.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
        }

        override fun getLayoutInformation(): CommonHorizontalSectionViewHolder.LayoutInformation {
            return layoutInfo
        }

        override fun createOnClickListener(data: CommonListEntity?, isHeaderClicked: Boolean): View.OnClickListener? {
            return null
        }
    }

    companion object {
        private const val LEFT_SIDE_MARGIN = 20
        private const val ITEM_BOTTOM_MARGIN = 24
        private const val ITEM_TOP_MARGIN = 28
    }
}
