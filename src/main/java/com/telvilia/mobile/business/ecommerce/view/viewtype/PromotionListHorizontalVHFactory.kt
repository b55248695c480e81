/*
 * Builds a view holder that shows a ListItemEntity in a PromotionHorizontalItemSectionView. The
 * tracking logger and image loader are injected lazily for each holder and handed to the section
 * view on every bind: the logger first, then the data together with the image loader.
 */
package com.telvilia.mobile.business.ecommerce.view.viewtype

import android.view.ViewGroup
import com.telvilia.mobile.business.ecommerce.view.widget.PromotionHorizontalItemSectionView
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory

class PromotionListHorizontalVHFactory : CommonViewHolderFactory<ListItemEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ListItemEntity> {
        return PromotionListHorizontalViewHolder(PromotionHorizontalItemSectionView(parent.context))
    }

    internal class PromotionListHorizontalViewHolder(private val sectionView: PromotionHorizontalItemSectionView) :
        CommonViewHolder<ListItemEntity>(sectionView) {
        private val trackingLoggerLazy by lazyInject<TrackingLogger>()
        private val imageLoaderLazy by lazyInject<InjectedImageLoadRequesterProxy>()

        override fun bindItem(data: ListItemEntity) {
            // The logger is set before setData, so it is already in place when the section view
            // receives the new data.
            sectionView.setLazyTrackingLogger(trackingLoggerLazy)
            sectionView.setData(
                data, imageLoaderLazy
            )
        }
    }
}
