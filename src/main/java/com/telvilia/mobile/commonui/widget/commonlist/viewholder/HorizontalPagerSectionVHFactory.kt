/*
 * Puts a HorizontalPagerSectionView into a common list row. The factory builds the view in code
 * from the parent's context, with no inflated layout, and VH passes every bound CommonListEntity
 * straight to the view's bindData.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.HorizontalPagerSectionView

class HorizontalPagerSectionVHFactory : CommonViewHolderFactory<CommonListEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        val context = parent.context
        val view = HorizontalPagerSectionView(context)
        return VH(view)
    }

    private class VH(pagerSectionView: HorizontalPagerSectionView) : CommonViewHolder<CommonListEntity>(pagerSectionView) {
        private val pagerSectionView: HorizontalPagerSectionView = pagerSectionView

        override fun bind(itemEntity: CommonListEntity) {
            pagerSectionView.bindData(itemEntity)
        }
    }
}
