/*
 * Builds view holders that show a LinkGroupEntity in an RdsChipLinkView sized to full width and
 * wrapped height. On each bind, the holder passes the entity and the view event sender to the
 * view, then logs an impression if the entity carries logging data.
 */
package com.telvilia.mobile.domain.search.commonviewtype

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.search.widget.RdsChipLinkView

class RdsChipLinkListVHFactory : CommonViewHolderFactory<LinkGroupEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<LinkGroupEntity> {
        return VH(RdsChipLinkView(parent.context).apply {
            this.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        })
    }

    private class VH(private val chipLinkView: RdsChipLinkView) : CommonViewHolder<LinkGroupEntity>(chipLinkView) {
        override fun onBindItem(item: LinkGroupEntity?) {
            // A null item skips the whole bind, so the view keeps whatever data it showed before.
            item?.let {
                chipLinkView.data = item
                chipLinkView.viewEventSender = getViewEventSender()
                logItemView(item)
            }
        }

        private fun logItemView(item: LinkGroupEntity) {
            val loggingVO = item.loggingVO
            // The impression is logged only when the entity has a loggingVO; without one, nothing
            // is sent.
            if (loggingVO != null) {
                ViewEventLogHelper.logImpression(getViewEventSender(), itemView, loggingVO, item)
            }
        }
    }
}
