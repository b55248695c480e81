/*
 * Supplies list rows that show a HotTrendListingBannerView: createViewHolder builds a fresh banner
 * view per holder, and each bindItem hands the view its tracking logger and navigator before
 * giving it the entity.
 */
package com.telvilia.mobile.domain.advertising.view.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.advertising.view.widget.HotTrendListingBannerView

class HotTrendListingBannerVHFactory : CommonViewHolderFactory<CommonListEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        val view = HotTrendListingBannerView(parent.context)
        return VH(view)
    }

    internal class VH(private val hotTrendListingBannerView: HotTrendListingBannerView) :
        CommonViewHolder<CommonListEntity>(hotTrendListingBannerView) {
        /**
         * The outer lazy delays the createLazy call until the first bind; from then on every
         * rebind passes the view the same inner Lazy rather than a resolved logger.
         */
        private val trackingLogger: Lazy<Lazy<TrackingLogger>> = lazy {
            createLazy(TrackingLogger::class, null, null, { findModuleContainer() }, null)
        }
        private val navigator: Lazy<Lazy<ListItemEntityNavigator>> = lazy {
            createLazy(ListItemEntityNavigator::class, null, null, { findModuleContainer() }, null)
        }

        override fun bindItem(entity: CommonListEntity?) {
            // The handlers are set before setViewData, so the view already holds them when the
            // entity is applied; a null entity is passed on unchanged.
            hotTrendListingBannerView.setLazyTrackingLogger(trackingLogger.value)
            hotTrendListingBannerView.setLazyListItemEntityNavigator(navigator.value)
            hotTrendListingBannerView.setViewData(entity, -1, null)
        }
    }
}
