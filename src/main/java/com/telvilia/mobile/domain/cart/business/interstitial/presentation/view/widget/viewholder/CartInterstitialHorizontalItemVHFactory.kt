/*
 * Supplies list rows that show a CartInterstitialProductEntity through a CartCommonLayout. It is
 * built like the FBT variant: createViewHolder wraps a new layout in a VH, and bindItem forwards
 * the entity, the current adapter position, a false flag and two Lazy handles. The only
 * differences are the layout class and the layout's bindItem method name.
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
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget.CartCommonLayout

class CartInterstitialHorizontalItemVHFactory : CommonViewHolderFactory<CartInterstitialProductEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CartInterstitialProductEntity> {
        // The view holder is created from the parent's context only. The CartCommonLayout is never
        // attached to the parent here.
        return VH(CartCommonLayout(parent.context))
    }

    class VH(private val cartItemLayout: CartCommonLayout) : CommonViewHolder<CartInterstitialProductEntity>(cartItemLayout) {
        // Lazies resolved from the scoped module container this view holder belongs to
        private val productUiController: Lazy<CartInterstitialProductUIController> by lazy {
            // Both Lazy handles are built on the first bindItem call and then reused for every
            // later bind of this holder.
            createLazy(CartInterstitialProductUIController::class, null, null, { findModuleContainer() }, null)
        }
        private val resourceProxy: Lazy<CartResourceWrapperProxy> by lazy {
            createLazy(CartResourceWrapperProxy::class, null, null, { findModuleContainer() }, null)
        }

        override fun bindItem(entity: CartInterstitialProductEntity) {
            // The position comes from adapterPosition at each bind, so a recycled holder reports
            // the row it currently shows.
            cartItemLayout.bindItem(entity, adapterPosition, false, productUiController, resourceProxy)
        }
    }
}
