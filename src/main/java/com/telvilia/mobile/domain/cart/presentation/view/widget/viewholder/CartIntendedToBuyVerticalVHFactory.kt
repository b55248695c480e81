/*
 * Builds list view holders that show a cart intended-to-buy widget in a vertical view. Each holder
 * wraps a new CartIntendedToBuyVerticalView and resolves a CartIntendedToBuyProxy and a
 * CartRdsConfig the first time it binds. On every bind it calls initialize with both before it
 * passes the item.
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
import com.telvilia.mobile.domain.cart.presentation.view.widget.intendedtobuy.itemview.CartIntendedToBuyVerticalView

class CartIntendedToBuyVerticalVHFactory : CommonViewHolderFactory<CartIntendedToBuyWidgetEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CartIntendedToBuyWidgetEntity> {
        return VH(CartIntendedToBuyVerticalView(parent.context))
    }

    internal class VH(view: CartIntendedToBuyVerticalView) : CommonViewHolder<CartIntendedToBuyWidgetEntity>(view) {

        /**
         * Holds the view as CartIntendedToBuyVerticalView so that bindItem can call initialize and
         * bind without a cast.
         */
        private val verticalView = view

        // Dependencies are resolved lazily from the module container of the hosting scope
        private val proxyLazy: Lazy<CartIntendedToBuyProxy> by lazy {
            createLazy(
                CartIntendedToBuyProxy::class,
                qualifier = null,
                containerProvider = { findModuleContainer() },
                parameters = null
            )
        }
        /**
         * This works like proxyLazy: the container lookup that createLazy does is not started
         * until the first bindItem reads this value.
         */
        private val rdsConfigLazy: Lazy<CartRdsConfig> by lazy {
            createLazy(
                CartRdsConfig::class,
                qualifier = null,
                containerProvider = { findModuleContainer() },
                parameters = null
            )
        }


        override fun bindItem(item: CartIntendedToBuyWidgetEntity?) {
            // initialize is called again on every rebind, not once per holder, and always before
            // bind, which receives the item even when it is null.
            verticalView.initialize(proxyLazy.value, rdsConfigLazy.value)
            verticalView.bind(item)
        }
    }
}
