/*
 * Builds the list view holder that wraps a BestRankingPagerCarouselV2. On each bind it passes the
 * carousel the injected tab-content proxy, its bound position and the list listener, then the
 * entity, and finally records an impression for the item view.
 */
package com.telvilia.mobile.commonui.widget.carousel.bestranking

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory

class BestRankingPagerCarouselV2VHFactory : CommonViewHolderFactory<CommonListEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        return VH(
            BestRankingPagerCarouselV2(parent.context)
        )
    }

    class VH(private val carouselView: BestRankingPagerCarouselV2) :
        CommonViewHolder<CommonListEntity>(carouselView) {
        private val trackingLoggerLazy by lazyInject<TrackingLogger>()
        private val tabContentProxyLazy by lazyInject<TabContentV2ChangeProxy>()

        /**
         * A null entity returns early, so a recycled carousel keeps its previous content and no
         * impression is logged. Impression logging runs last, after the view has been bound with
         * this entity.
         */
        override fun bindItem(entity: CommonListEntity?) {
            entity ?: return
            carouselView.setTabContentV2ChangeProxy(tabContentProxyLazy)
            carouselView.setViewHolderInfo(boundPosition, recyclerViewListener)
            carouselView.bindData(entity)
            ViewEventLogHelper.logImpressionMarking(trackingLoggerLazy.value, itemView, entity)
        }
    }
}
