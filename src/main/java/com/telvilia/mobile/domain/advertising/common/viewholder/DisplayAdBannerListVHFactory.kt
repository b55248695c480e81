/*
 * Supplies rows for a banner list: each holder wraps a new BannerListView and forwards the bound
 * item and the event sender to its bind method.
 */
package com.telvilia.mobile.domain.advertising.common.viewholder

import android.view.View
import android.view.ViewGroup

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory

class DisplayAdBannerListVHFactory : CommonViewHolderFactory<CommonListEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {

        val view = BannerListView(parent.context)

        return DisplayAdBannerListViewHolder(view)
    }

    class DisplayAdBannerListViewHolder(itemView: View) : CommonViewHolder<CommonListEntity>(itemView) {
        override fun onBind(item: CommonListEntity?) {
            // The cast holds because createViewHolder only passes a BannerListView; any other view
            // would throw here.
            val bannerListView = itemView as BannerListView
            bannerListView.bind(item, getViewEventSender())
        }
    }
}
