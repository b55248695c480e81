/*
 * Builds list view holders that show a cart intended-to-buy widget in a horizontal view.
 * createViewHolder wraps a new CartIntendedToBuyHorizontalView, made from the parent's context, in
 * VH. VH obtains a CartIntendedToBuyProxy and a CartRdsConfig through createLazy and gives both to
 * the view on every bindItem.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.cart.dto.CartIntendedToBuyWidgetEntity
import com.telvilia.mobile.domain.cart.presentation.scopedmodule.CartIntendedToBuyProxy
import com.telvilia.mobile.domain.cart.presentation.view.util.CartRdsConfig
import com.telvilia.mobile.domain.cart.presentation.view.widget.intendedtobuy.itemview.CartIntendedToBuyHorizontalView

class CartIntendedToBuyHorizontalVHFactory : CommonViewHolderFactory<CartIntendedToBuyWidgetEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CartIntendedToBuyWidgetEntity> {
        return VH(CartIntendedToBuyHorizontalView(parent.context))
    }

    internal class VH(view: CartIntendedToBuyHorizontalView) : CommonViewHolder<CartIntendedToBuyWidgetEntity>(view) {

        /**
         * Keeps the constructor argument as a typed property so that bindItem can call setup and
         * bind on it.
         */
        private val horizontalView = view

        // Dependencies are resolved lazily from the module container of the hosting scope
        private val proxyLazy: Lazy<CartIntendedToBuyProxy> by lazy {
            // The outer by lazy delays this createLazy call until bindItem first reads proxyLazy,
            // and later binds on the same holder reuse the returned Lazy.
            createLazy(
                CartIntendedToBuyProxy::class,
                qualifier = null,
                containerProvider = { findModuleContainer() },
                parameters = null
            )
        }
        private val rdsConfigLazy: Lazy<CartRdsConfig> by lazy {
            createLazy(
                CartRdsConfig::class,
                qualifier = null,
                containerProvider = { findModuleContainer() },
                parameters = null
            )
        }


        override fun bindItem(item: CartIntendedToBuyWidgetEntity?) {
            // setup runs on every bind and before bind, so the view holds the proxy and config
            // before it receives the item, which may be null.
            horizontalView.setup(proxyLazy.value, rdsConfigLazy.value)
            horizontalView.bind(item)
        }
    }
}
