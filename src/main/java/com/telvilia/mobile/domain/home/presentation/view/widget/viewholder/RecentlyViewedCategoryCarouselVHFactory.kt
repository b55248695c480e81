/*
 * Creates holders that show a LinkGroupEntity in a RecentlyViewedCategoryCarouselView. Each VH
 * holds a TrackingLogger obtained lazily through lazyInject. On bind it passes that same lazy to
 * the view and then logs an impression with the group's loggingVO, which reads the logger's value.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.home.presentation.view.widget.RecentlyViewedCategoryCarouselView

internal class RecentlyViewedCategoryCarouselVHFactory :
    CommonViewHolderFactory<LinkGroupEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<LinkGroupEntity> {
        val context = parent.context
        val carouselView = RecentlyViewedCategoryCarouselView(context)
        return VH(carouselView)
    }

    class VH(private val carouselView: RecentlyViewedCategoryCarouselView) :
        CommonViewHolder<LinkGroupEntity>(carouselView) {
        /**
         * Each holder has its own delegate, and the view shares it through bind.
         */
        private val loggerLazy: Lazy<TrackingLogger?> by lazyInject<TrackingLogger>()

        override fun bindItem(entity: LinkGroupEntity?) {
            carouselView.bind(entity, loggerLazy)
            ViewEventLogHelper.logImpression(loggerLazy.value, carouselView, entity?.loggingVO)
        }
    }
}
