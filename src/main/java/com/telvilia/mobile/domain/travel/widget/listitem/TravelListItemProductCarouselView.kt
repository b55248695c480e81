/*
 * Renders a travel product carousel list item inside a vertical LinearLayout created in code
 * rather than inflated. createViewHolder builds a full-width, wrap-height container.
 * bindViewHolder ignores null items and hands the rest to the holder, which binds the carousel
 * through bindTravelCarousel with a TrackingLogger. The logger is resolved lazily from the scoped
 * module container. The latency logger passed in is not used.
 */
package com.telvilia.mobile.domain.travel.widget.listitem

import android.view.ViewGroup
import android.widget.LinearLayout

import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findScopedModuleContainer
import com.telvilia.mobile.common.tti.SimpleLatencyLogger
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.domain.travel.data.listitem.TravelProductCarouselListItem
import com.telvilia.mobile.domain.travel.tdp.bindTravelCarousel
import com.telvilia.mobile.domain.travel.tlp.adapter.TravelListItemType

class TravelListItemProductCarouselView : TravelListItemView<TravelProductCarouselListItem, TravelListItemProductCarouselView.ViewHolder> {

    override fun setLatencyLogger(latencyLogger: SimpleLatencyLogger?) {
    }

    override fun createViewHolder(parent: ViewGroup, viewType: TravelListItemType): ViewHolder {
        val container = LinearLayout(parent.context)
        container.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        container.orientation = LinearLayout.VERTICAL
        return ViewHolder(container)
    }

    override fun bindViewHolder(holder: ViewHolder?, item: TravelProductCarouselListItem?, position: Int, listener: OnTravelAdapterEventListener?) {
        if(item == null) return
        holder?.bindItem(item)
    }

    inner class ViewHolder(private val container: ViewGroup): TravelViewHolder(container) {
        private var item: TravelProductCarouselListItem? = null

        /**
         * Resolved on first access through findScopedModuleContainer, so the lookup happens at the
         * first bind rather than when the holder is created.
         */
        private val logger: TrackingLogger by createLazy(TrackingLogger::class, null, null, { findScopedModuleContainer() }, null)

        // The carousel is bound only once per holder.
        fun bindItem(item: TravelProductCarouselListItem) {
            // Because item is never reset, any later item passed to this holder, including one for
            // another position, returns here without changing the container.
            if(this.item != null) return
            this.item = item
            container.bindTravelCarousel(item, logger)
        }
    }
}
