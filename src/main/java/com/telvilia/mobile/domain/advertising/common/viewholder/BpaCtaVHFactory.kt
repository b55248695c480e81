/*
 * Builds a list row for a CreativeEntity that shows a call-to-action label and, when tapped,
 * reports a click and a landing event. createViewHolder inflates the layout and looks up the label
 * once. VH.onBind fills the label and installs a click listener that captures the bound item, and
 * sendLandingEvent does the reporting.
 */
package com.telvilia.mobile.domain.advertising.common.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.advertising.common.R
import com.telvilia.mobile.domain.advertising.dto.CreativeEntity

class BpaCtaVHFactory : CommonViewHolderFactory<CreativeEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CreativeEntity> {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.advertising_common_view_bpa_cta, parent, false)
        // May be null if the inflated layout has no view with this id; onBind then skips setting
        // the text.
        val moreView = itemView.findViewById<TextView>(R.id.more)
        return VH(itemView, moreView)
    }

    inner class VH(itemView: View, private val moreView: TextView?) : CommonViewHolder<CreativeEntity>(itemView) {

        private fun sendLandingEvent(item: CreativeEntity, vh: VH) {
            // Unsupported landing URLs stop here, so neither the click log nor the LANDING event
            // is sent.
            if (!SchemeUtil.isSupportedScheme(item.landingUrl)) {
                return
            }
            
            val landingEventSender = vh.getViewEventSender()
            ViewEventLogHelper.sendClickLog(landingEventSender, vh.itemView, item.logging)

            vh.getViewEventSender()?.send(ViewEvent(ViewEvent.Action.LANDING, vh.itemView, item, vh.adapterPosition))
        }

        override fun onBind(item: CreativeEntity?) {
            // A null item returns early, leaving whatever text and listener an earlier bind set.
            item ?: return

            moreView?.text = item.buttonTextAttr?.getOrNull(0)?.text ?: itemView.context.getString(R.string.see_more)
            WidgetUtil.setOnClickListener(itemView) { sendLandingEvent(item, this) }
        }
    }
}
