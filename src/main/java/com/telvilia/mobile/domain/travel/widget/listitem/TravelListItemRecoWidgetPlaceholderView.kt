/*
 * Occupies a recommendation widget slot with an empty LinearLayout and draws nothing itself. On
 * each bind it reports ASYNC_ITEM_SELECTED, with the item, its view and its position, to the
 * adapter listener.
 */
package com.telvilia.mobile.domain.travel.widget.listitem

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.tti.SimpleLatencyLogger
import com.telvilia.mobile.domain.travel.data.listitem.TravelRecoWidgetPlaceholderListItem
import com.telvilia.mobile.domain.travel.tlp.adapter.TravelListItemType

class TravelListItemRecoWidgetPlaceholderView : TravelListItemView<TravelRecoWidgetPlaceholderListItem, TravelListItemRecoWidgetPlaceholderView.ViewHolder> {

    override fun setLatencyLogger(latencyLogger: SimpleLatencyLogger?) {
    }

    override fun createViewHolder(parent: ViewGroup, viewType: TravelListItemType): ViewHolder {
        val view = LinearLayout(parent.context)
        return ViewHolder(view)
    }

    override fun bindViewHolder(holder: ViewHolder?, item: TravelRecoWidgetPlaceholderListItem?, position: Int, listener: OnTravelAdapterEventListener?) {
        // Sent on every bind, even when item is null; if holder is null the event carries a null
        // view.
        listener?.onAdapterEvent(ListItemEntity.ItemEvent.ASYNC_ITEM_SELECTED, holder?.itemView, item, position, null)
    }

    /**
     * A plain RecyclerView holder, so it offers none of the module container lookup of
     * TravelViewHolder.
     */
    inner class ViewHolder(view: View): RecyclerView.ViewHolder(view)
}
