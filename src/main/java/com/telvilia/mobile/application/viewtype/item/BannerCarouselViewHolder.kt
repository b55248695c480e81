/*
 * Connects the list's generic holder to a BannerCarouselView. bindView stores the view, and
 * bindEntityWithSender hands it the entity. Data therefore reaches the view only after bindView
 * has received a BannerCarouselView.
 */
package com.telvilia.mobile.application.viewtype.item

import android.view.View

import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.widget.SubViewType
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder

class BannerCarouselViewHolder(subViewType: SubViewType) : ViewHolder(subViewType) {
    /**
     * Stays null until bindView gets a BannerCarouselView; until then entities are dropped.
     */
    private var bannerCarouselView: BannerCarouselView? = null

    override fun bindView(view: View, itemList: List<ListItemEntity>, position: Int) {
        (view as? BannerCarouselView)?.let {
            bannerCarouselView = it
        }
    }

    override fun bindEntityWithSender(entity: ListItemEntity?, sender: ViewEventSender?) {
        bannerCarouselView?.setData(entity)
    }
}
