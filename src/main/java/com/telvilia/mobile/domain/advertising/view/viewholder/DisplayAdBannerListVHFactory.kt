/*
 * Creates list view holders whose item view is a new BannerListView built from the parent's
 * context, and binds each CommonListEntity by passing it to that view's setData.
 */
package com.telvilia.mobile.domain.advertising.view.viewholder

import android.view.View
import android.view.ViewGroup

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory

class DisplayAdBannerListVHFactory : CommonViewHolderFactory<CommonListEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<out CommonListEntity> {
        return DisplayAdBannerListViewHolder(BannerListView(parent.context))
    }

    class DisplayAdBannerListViewHolder(itemView: View) :
        CommonViewHolder<CommonListEntity>(itemView) {

        /**
         * The cast holds because createViewHolder supplies a BannerListView.
         */
        override fun bindItem(entity: CommonListEntity?) {
            (itemView as BannerListView).setData(entity)
        }
    }
}
