/*
 * Supplies view holders for simple bundle items in the cart. Each holder owns a new
 * CartSimpleBundleItemView and, on bind, passes the product item together with an injected
 * CartBundleItemProxy to that view.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.presentation.scopedmodule.CartBundleItemProxy
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartSimpleBundleItemView

class CartSimpleBundleItemVHFactory : CommonViewHolderFactory<CartProductItem> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CartProductItem> {
        return VH(CartSimpleBundleItemView(parent.context))
    }

    private class VH(
        private val view: CartSimpleBundleItemView
    ) : CommonViewHolder<CartProductItem>(view) {

        /**
         * Comes from the inject delegate, so building a holder needs only the parent.
         */
        private val proxy by inject<CartBundleItemProxy>()

        override fun bindItem(item: CartProductItem?) {
            // A null item leaves the view as it was last bound.
            item?.let { view.bind(it, proxy) }
        }
    }
}
