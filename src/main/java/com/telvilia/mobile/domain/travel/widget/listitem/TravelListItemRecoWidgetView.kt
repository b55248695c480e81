/*
 * Renders a recommendation carousel list item from its RdsCarouselWidgetEntity. The target is a
 * vertical, full-width LinearLayout built in code. bindViewHolder drops items whose entity is
 * missing. The holder then calls bindRdsCarousel with a TrackingLogger resolved lazily from the
 * scoped module container. Unlike the product carousel view, this holder binds again on every
 * call.
 */
package com.telvilia.mobile.domain.travel.widget.listitem

import android.view.ViewGroup
import android.widget.LinearLayout

import com.telvilia.mobile.common.dto.widget.legowidget.RdsCarouselWidgetEntity
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findScopedModuleContainer
import com.telvilia.mobile.common.tti.SimpleLatencyLogger
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.domain.travel.data.listitem.TravelRecoWidgetListItem
import com.telvilia.mobile.domain.travel.tdp.bindRdsCarousel
import com.telvilia.mobile.domain.travel.tlp.adapter.TravelListItemType

class TravelListItemRecoWidgetView : TravelListItemView<TravelRecoWidgetListItem, TravelListItemRecoWidgetView.ViewHolder> {

    override fun setLatencyLogger(latencyLogger: SimpleLatencyLogger?) {
    }

    override fun createViewHolder(parent: ViewGroup, viewType: TravelListItemType): ViewHolder {
        val container = LinearLayout(parent.context)
        container.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        container.orientation = LinearLayout.VERTICAL
        return ViewHolder(container)
    }

    override fun bindViewHolder(holder: ViewHolder?, item: TravelRecoWidgetListItem?, position: Int, listener: OnTravelAdapterEventListener?) {
        // Returns without binding when the item or its entity is null, so the container keeps
        // whatever it last showed.
        val entity = item?.entity ?: return
        holder?.bindEntity(entity)
    }

    inner class ViewHolder(private val container: ViewGroup): TravelViewHolder(container) {
        private val logger: TrackingLogger by createLazy(TrackingLogger::class, null, null, { findScopedModuleContainer() }, null)

        /**
         * There is no once-only guard, so each bind passes the entity to bindRdsCarousel again.
         */
        fun bindEntity(entity: RdsCarouselWidgetEntity) {
            container.bindRdsCarousel(entity, logger)
        }
    }
}
