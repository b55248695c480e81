/*
 * Creates holders for a circular brand list, and each holder also listens for brand taps, turning
 * each tap into a landing view event. On bind it passes the item to the view, registers itself as
 * the view's click listener, flags bypass logging as sent and then sends an impression log.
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
import com.telvilia.mobile.domain.plp.widget.BrandCircularListGroupView

class BrandCircularListGroupVHFactory : CommonViewHolderFactory<LinkGroupEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<LinkGroupEntity> {
        return BrandCircularListGroupViewHolder(BrandCircularListGroupView(parent.context))
    }


    inner class BrandCircularListGroupViewHolder(brandListGroupView: View): CommonViewHolder<LinkGroupEntity>(brandListGroupView),
        BrandCircularListGroupView.BrandItemClickListener {
        private val view = brandListGroupView

        override fun onItemClick(itemView: View, linkVO: LinkVO) {
            // Wraps the tapped LinkVO in a LinkEntity that carries that link's own logging data
            // for the landing event.
            sendViewEvent(ViewEvent.Action.LANDING, itemView, LinkEntity().also {
                it.link = linkVO
                it.loggingVO = linkVO.loggingVO
            })
        }

        override fun onBind(item: LinkGroupEntity?) {
            (view as? BrandCircularListGroupView)?.run {
                bind(item, getViewEventSender())
                brandItemClickListener = this@BrandCircularListGroupViewHolder
                // Bypass logging is marked as already sent
                item?.loggingVO?.let { if (it.loggingBypass != null) it.logSent = true }
                // Sent after the bypass flag is set, so the helper already sees logSent as true
                // for groups with bypass logging.
                ViewEventLogHelper.sendImpressionLog(getViewEventSender(), view, item)
            }
        }
    }
}
