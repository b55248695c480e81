/*
 * Builds list view holders whose item view is an EatsHorizontalSectionView made from the parent's
 * context, and binds each entity, possibly null, through setData.
 */
package com.telvilia.mobile.domain.eats.viewtype

import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory

class EatsStoreVHFactory : CommonViewHolderFactory<CommonListEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        return VH(EatsHorizontalSectionView(parent.context))
    }

    class VH(itemView: View) : CommonViewHolder<CommonListEntity>(itemView) {
        override fun bindData(item: CommonListEntity?) {
            // The cast works because createViewHolder always wraps an EatsHorizontalSectionView; a
            // VH built around any other view would throw ClassCastException here.
            val storeView = itemView as EatsHorizontalSectionView
            storeView.setData(item)
        }
    }
}
