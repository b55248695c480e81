/*
 * Supplies list view holders that show a paged ranking carousel for a list entity. Binding hands
 * the carousel a tab-change proxy, feeds it the entity, and logs an impression for the view.
 * createViewHolder only builds a fresh carousel from the parent's context.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.home.presentation.view.widget.BestRankingPagerCarousel
import com.telvilia.mobile.domain.home.presentation.view.widget.TabContentChangeProxy

class BestRankingPagerCarouselVHFactory: CommonViewHolderFactory<CommonListEntity> {
    class VH(carouselView: BestRankingPagerCarousel): CommonViewHolder<CommonListEntity>(carouselView) {
        private val bestRankingPagerCarousel = carouselView

        // 의존성은 ViewHolder의 ModuleContainer에서 처음 사용될 때 조회한다.
        private val tabContentChangeProxyLazy: Lazy<TabContentChangeProxy> by lazy {
            // The outer by lazy creates this wrapper on first use, and every later bind of this VH
            // reuses it.
            createLazy(TabContentChangeProxy::class, containerProvider = { findModuleContainer() })
        }
        private val trackingLoggerLazy: Lazy<TrackingLogger> by lazy {
            createLazy(TrackingLogger::class, containerProvider = { findModuleContainer() })
        }

        override fun bindItem(item: CommonListEntity?) {

            // A null item skips both the binding and the impression log.
            val entity = item ?: return

            // The proxy is set before bindData, so it is in place while the carousel binds.
            bestRankingPagerCarousel.tabContentChangeProxy = tabContentChangeProxyLazy
            bestRankingPagerCarousel.bindData(entity)

            // The impression is logged only after the carousel holds the new entity, against
            // itemView, which is this carousel.
            ViewEventLogHelper.logImpressionMarking(trackingLoggerLazy.value, itemView, entity)
        }

    }

    /**
     * Each call creates a new carousel, and the parent is used only for its context.
     */
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {

        return VH(BestRankingPagerCarousel(parent.context))
    }
}
