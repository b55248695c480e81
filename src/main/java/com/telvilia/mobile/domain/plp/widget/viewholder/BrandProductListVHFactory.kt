/*
 * Shows a horizontal section of brand product cards that pages one card at a time. The factory
 * wraps a new CommonHorizontalSectionView in VH. VH supplies a horizontal LinearLayoutManager and
 * fixed layout values to the base holder and lets the base holder bind first. It then switches the
 * section into pager mode, attaches a PagerSnapHelper once and records a view impression.
 */
package com.telvilia.mobile.domain.plp.widget.viewholder

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.LinkProductGroupEntity
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.CommonHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalSectionViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory

class BrandProductListVHFactory : CommonViewHolderFactory<CommonListEntity> {
    inner class VH(private val sectionView: BaseHorizontalSectionView) : CommonHorizontalSectionViewHolder(sectionView) {
        /**
         * Built once per holder and returned unchanged by getLayoutInformation.
         */
        private val layoutInformation = CommonHorizontalSectionViewHolder.LayoutInformation(
                16, 0, 16, 24, 12
        )
        
        override fun createLayoutManager(item: CommonListEntity?): LinearLayoutManager {
            val layoutManager = LinearLayoutManager(sectionView.context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            return layoutManager
        }
        
        override fun bindItem(item: CommonListEntity?) {
            super.bindItem(item)
            (item as? LinkProductGroupEntity)?.apply {
                logging?.logSent = true
            }
            
            sectionView.applyPagerMode(true)
            // This check stops a rebind from attaching a second snap helper, since RecyclerView
            // throws IllegalStateException when an OnFlingListener is already set.
            if (sectionView.recyclerView.onFlingListener == null) {
                PagerSnapHelper().attachToRecyclerView(sectionView.recyclerView)
            }
            ViewEventLogHelper.logViewImpression(getViewEventSender(), sectionView, item)
        }
        
        override fun getLayoutInformation(): LayoutInformation {
            return layoutInformation
        }
        
        override fun createClickListener(item: CommonListEntity?, isHeaderClick: Boolean): View.OnClickListener? {
            // Returning null means no click listener is supplied for either item clicks or header
            // clicks.
            return null
        }
    }
    
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        val context = parent.context
        val itemView = CommonHorizontalSectionView(context)
        return VH(itemView)
    }
}
