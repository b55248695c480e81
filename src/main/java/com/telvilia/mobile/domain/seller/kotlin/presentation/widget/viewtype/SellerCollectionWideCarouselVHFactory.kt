/*
 * Supplies the view holder for a wide carousel of seller collection groups. createViewHolder wraps
 * a new SellerCollectionCarouselView built from the parent's context, and VH binds each
 * SellerCollectionGroupEntity to that view by first handing it two lazily resolved dependencies
 * and then its data and style.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.widget.viewtype

import android.view.ViewGroup
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerCollectionGroupEntity
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.collection.carousel.SellerCollectionCarouselView
import com.telvilia.mobile.domain.seller.scopedmodule.SellerCollectionListItemProxy

class SellerCollectionWideCarouselVHFactory : CommonViewHolderFactory<SellerCollectionGroupEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<SellerCollectionGroupEntity> {
        val carouselView = SellerCollectionCarouselView(parent.context)
        return VH(carouselView)
    }

    /**
     * Holds the one carousel view it was created with, and every bindItem call writes to that same
     * instance.
     */
    class VH(private val sellerCollectionCarouselView: SellerCollectionCarouselView) : CommonViewHolder<SellerCollectionGroupEntity>(sellerCollectionCarouselView) {
        // Both dependencies are resolved from this view holder's scoped module container on first use.
        private val listItemProxyLazy: Lazy<SellerCollectionListItemProxy> by lazy {
            // The outer lazy means createLazy runs at most once per view holder, on first access,
            // and that same wrapper is handed to the view on every bind.
            createLazy(
                SellerCollectionListItemProxy::class,
                qualifier = null,
                moduleContainerProvider = { findModuleContainer() },
                parameters = null
            )
        }
        private val imageLoadRequesterLazy: Lazy<InjectedImageLoadRequesterProxy> by lazy {
            createLazy(
                InjectedImageLoadRequesterProxy::class,
                qualifier = null,
                moduleContainerProvider = { findModuleContainer() },
                parameters = null
            )
        }

        override fun bindItem(
            entity: SellerCollectionGroupEntity
        ) {
            // The proxies are set before setData and adjustStyle, so they are already in place
            // when the entity is applied; the same Lazy instances are passed again on each bind.
            sellerCollectionCarouselView.setLazySellerCollectionListItemProxy(listItemProxyLazy)
            sellerCollectionCarouselView.setLazyImageLoadRequesterProxy(imageLoadRequesterLazy)
            sellerCollectionCarouselView.setData(entity)
            sellerCollectionCarouselView.adjustStyle(entity)
        }
    }
}
