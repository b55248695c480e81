/*
 * Supplies list rows that show a CartInterstitialProductEntity through a CartFbtLayout. The common
 * list calls createViewHolder, and each resulting VH later forwards every entity to the layout in
 * bindItem. The layout also receives the row's adapter position and two Lazy handles to scoped
 * collaborators.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialProductEntity
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.scopedmodule.CartInterstitialProductUIController
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.scopedmodule.CartResourceWrapperProxy
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget.CartFbtLayout

class CartInterstitialHorizontalFbtItemVHFactory : CommonViewHolderFactory<CartInterstitialProductEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CartInterstitialProductEntity> {
        // Each call builds a new CartFbtLayout from the parent's context, and VH hands that same
        // instance to the superclass as the row view.
        return VH(CartFbtLayout(parent.context))
    }

    class VH(private val cartItemLayout: CartFbtLayout) : CommonViewHolder<CartInterstitialProductEntity>(cartItemLayout) {
        // Lazies resolved from the scoped module container this view holder belongs to
        private val productUiController: Lazy<CartInterstitialProductUIController> by lazy {
            // The outer by lazy defers building this Lazy until the property is first read, which
            // happens in bindItem. The container lookup is passed as a lambda rather than as an
            // already found container.
            createLazy(CartInterstitialProductUIController::class, null, null, { findModuleContainer() }, null)
        }
        private val resourceProxy: Lazy<CartResourceWrapperProxy> by lazy {
            createLazy(CartResourceWrapperProxy::class, null, null, { findModuleContainer() }, null)
        }

        override fun bindItem(entity: CartInterstitialProductEntity) {
            // Passes the Lazy wrappers rather than their values, so the layout decides whether to
            // resolve them. adapterPosition is read at bind time.
            cartItemLayout.bind(entity, adapterPosition, false, productUiController, resourceProxy)
        }
    }
}
