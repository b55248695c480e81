/*
 * Builds list rows backed by a BrandImageListView that is created in code rather than inflated. On
 * each bind, the holder registers itself as the view's item click listener. It turns each tapped
 * LinkVO into a LinkEntity carrying the link and its logging data and forwards it as a LANDING
 * view event. After binding, it records a view impression.
 */
package com.telvilia.mobile.domain.plp.widget.viewholder

import android.view.View
import android.view.ViewGroup

import com.telvilia.mobile.common.dto.widget.LinkEntity
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.plp.widget.BrandImageListView

class BrandImageListVHFactory: CommonViewHolderFactory<LinkGroupEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<LinkGroupEntity> {
        val context = parent.context
        val itemView = BrandImageListView(context)
        return BrandImageListViewHolder(itemView)
    }

    inner class BrandImageListViewHolder(private val brandImageListView: BrandImageListView) : CommonViewHolder<LinkGroupEntity>(brandImageListView),
            BrandImageListView.BrandImageItemClickListener {

        override fun onBrandImageItemClick(itemView: View, linkVO: LinkVO) {
            // Wrapping copies the link's loggingVO onto the entity so that the landing event
            // carries it.
            val linkEntity = LinkEntity()
            linkEntity.link = linkVO
            linkEntity.loggingVO = linkVO.loggingVO
            sendViewEvent(ViewEvent.Action.LANDING, itemView, linkEntity)
        }

        override fun bindItem(item: LinkGroupEntity?) {
            item?.let { linkGroupEntity ->
                brandImageListView.bindLinkGroup(linkGroupEntity)
                brandImageListView.brandImageItemClickListener = this
            }
            item?.apply {
                // When loggingBypass is set, logSent is marked true before the impression call
                // below.
                loggingVO?.loggingBypass?.let {
                    loggingVO?.logSent =  true
                }
            }

            // This runs even for a null item, passing null on to the helper.
            ViewEventLogHelper.logViewImpression(getViewEventSender(), brandImageListView, item)
        }
    }

}
