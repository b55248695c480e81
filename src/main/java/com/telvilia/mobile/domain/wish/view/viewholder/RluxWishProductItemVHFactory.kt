/*
 * Creates wish-list product rows: each holder wraps an RluxWishProductItemView built in code
 * rather than inflated from a layout. Binding forwards the product entity together with two lazily
 * injected collaborators to the view's bind. The collaborators go over as Lazy wrappers, so
 * nothing in this holder resolves them.
 */
package com.telvilia.mobile.domain.wish.view.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.widget.commonlist.handler.EditDealListProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.wish.widget.RluxWishProductItemView

class RluxWishProductItemVHFactory : CommonViewHolderFactory<ProductBaseEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductBaseEntity> {
        val itemView = RluxWishProductItemView(parent.context)
        return VH(itemView)
    }

    class VH(private val wishListItemView: RluxWishProductItemView) : CommonViewHolder<ProductBaseEntity>(wishListItemView) {
        /**
         * Each holder instance owns its own delegates, and both are handed over unresolved on
         * every bind.
         */
        private val dealListProxyLazy: Lazy<EditDealListProxy> by lazyInject<EditDealListProxy>()
        private val listItemNavigatorLazy: Lazy<ListItemEntityNavigator> by lazyInject<ListItemEntityNavigator>()

        override fun bindItem(entity: ProductBaseEntity?) {
            // A null entity leaves the view untouched, so a recycled row keeps whatever it last
            // showed.
            entity?.let { wishListItemView.bind(it, dealListProxyLazy, listItemNavigatorLazy) }
        }
    }
}
