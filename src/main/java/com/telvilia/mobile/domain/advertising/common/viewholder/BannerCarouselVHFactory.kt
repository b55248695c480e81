/*
 * Plugs the banner carousel into the common list. Each created holder gets its own
 * BannerCarouselView, and binding hands the item and the holder's event sender to that view.
 */
package com.telvilia.mobile.domain.advertising.common.viewholder

import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory

class BannerCarouselVHFactory : CommonViewHolderFactory<ListItemEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ListItemEntity> {
        return BannerCarouselViewHolder(BannerCarouselView(parent.context))
    }

    class BannerCarouselViewHolder(itemView: View): CommonViewHolder<ListItemEntity>(itemView) {
        /**
         * The cast holds because createViewHolder always wraps a BannerCarouselView.
         */
        override fun bindItem(item: ListItemEntity?) {
            (itemView as BannerCarouselView).bindListEntity(item, getViewEventSender())
        }
    }
}
