/*
 * Builds the list row that shows seller collection groups in a SellerCollectionCarouselView. Each
 * new holder gets its own view, which is prepared once at construction. Every bind of a
 * SellerCollectionGroupEntity then passes the view two injected proxies, then the entity data,
 * then its style.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.widget.viewtype

import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerCollectionGroupEntity
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.collection.carousel.SellerCollectionCarouselView
import com.telvilia.mobile.domain.seller.scopedmodule.SellerCollectionListItemProxy

class SellerCollectionCarouselVHFactory : CommonViewHolderFactory<ListItemEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ListItemEntity> {
        val carouselView = SellerCollectionCarouselView(parent.context)
        return SellerCollectionCarouselViewHolder(carouselView)
    }

    class SellerCollectionCarouselViewHolder(itemView: View) : CommonViewHolder<ListItemEntity>(itemView) {
        /**
         * Unchecked cast: construction throws ClassCastException unless the view is a
         * SellerCollectionCarouselView, which is what createViewHolder supplies.
         */
        private val carouselView = itemView as SellerCollectionCarouselView

        private val lazyListItemProxy by lazyInject<SellerCollectionListItemProxy>()
        private val lazyImageLoadRequesterProxy by lazyInject<InjectedImageLoadRequesterProxy>()

        init {
            // Called once per holder, not on each bindItem call.
            carouselView.createScrollKeeper()
        }

        /**
         * Items that are null or not a SellerCollectionGroupEntity are skipped, so the view keeps
         * whatever it was last bound with.
         */
        override fun bindItem(entity: ListItemEntity?) {
            (entity as? SellerCollectionGroupEntity)?.let {
                carouselView.setLazySellerCollectionListItemProxy(lazyListItemProxy)
                carouselView.setLazyImageLoadRequesterProxy(lazyImageLoadRequesterProxy)
                carouselView.setData(it)
                carouselView.adjustStyle(it)
            }
        }
    }
}
