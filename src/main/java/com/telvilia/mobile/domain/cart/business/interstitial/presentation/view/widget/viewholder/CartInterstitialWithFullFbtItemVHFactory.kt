/*
 * Supplies list rows for interstitial products laid out by CartWidthFullFbtLayout.
 * createViewHolder builds that layout from the parent's context. On each bind, the holder passes
 * the entity, its current adapter position, a fixed false flag and a lazily resolved
 * CartInterstitialProductUIController to the layout. The layout does the rendering and any wiring
 * to the controller.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialProductEntity
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.scopedmodule.CartInterstitialProductUIController
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget.CartWidthFullFbtLayout

class CartInterstitialWithFullFbtItemVHFactory : CommonViewHolderFactory<CartInterstitialProductEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CartInterstitialProductEntity> {
        val context = parent.context
        // The layout is built directly from the context and is not inflated from XML.
        return VH(CartWidthFullFbtLayout(context))
    }

    class VH(private val cartItemLayout: CartWidthFullFbtLayout) :
        CommonViewHolder<CartInterstitialProductEntity>(cartItemLayout) {

        // Looked up once from this holder's scoped module container
        private val productUiController: Lazy<CartInterstitialProductUIController>? by lazy {
            createLazy(
                CartInterstitialProductUIController::class,
                qualifier = null,
                containerProvider = { findModuleContainer() },
                parameters = null
            )
        }

        override fun bindItem(entity: CartInterstitialProductEntity?) {
            // adapterPosition is read at bind time, so the layout receives the position the holder
            // holds at that moment. The controller is passed possibly null.
            cartItemLayout.bindItem(
                entity, adapterPosition, false, productUiController
            )
        }
    }
}
