/*
 * Supplies list view holders that show a ranking carousel for a list entity. Each bind gives the
 * carousel a tab-change proxy, passes it the entity, and then records an impression for the
 * holder's view through the tracking logger.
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
import com.telvilia.mobile.domain.home.presentation.view.widget.BestRankingListCarousel
import com.telvilia.mobile.domain.home.presentation.view.widget.TabContentChangeProxy

class BestRankingListCarouselVHFactory : CommonViewHolderFactory<CommonListEntity> {

    class VH(carouselView: BestRankingListCarousel) : CommonViewHolder<CommonListEntity>(carouselView) {
        private val bestRankingListCarousel = carouselView

        // 의존성은 ViewHolder의 ModuleContainer에서 처음 사용될 때 조회한다.
        private val trackingLoggerLazy: Lazy<TrackingLogger> by lazy {
            // Because each Lazy sits inside an outer by lazy, it is built once per VH and reused
            // across binds.
            createLazy(TrackingLogger::class, containerProvider = { findModuleContainer() })
        }
        private val tabContentChangeProxyLazy: Lazy<TabContentChangeProxy> by lazy {
            createLazy(TabContentChangeProxy::class, containerProvider = { findModuleContainer() })
        }

        override fun bindItem(item: CommonListEntity?) {

            // With a null item the method returns early, so the carousel is not bound and no
            // impression is logged.
            val entity = item ?: return

            // The proxy is assigned before bindData, so the carousel already has it while binding.
            bestRankingListCarousel.tabContentChangeProxy = tabContentChangeProxyLazy
            bestRankingListCarousel.bindData(entity)

            // Logging comes after bindData, so it follows the new content; itemView is the
            // carousel passed to the constructor.
            ViewEventLogHelper.logImpressionMarking(trackingLoggerLazy.value, itemView, entity)
        }
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {

        return VH(BestRankingListCarousel(parent.context))
    }
}
