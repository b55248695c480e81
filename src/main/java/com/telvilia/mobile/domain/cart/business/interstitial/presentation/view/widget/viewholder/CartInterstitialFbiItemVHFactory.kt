/*
 * Builds view holders that show a single cart interstitial product in an InterstitialItemView.
 * Each holder also wires the view's remove and buy buttons to a
 * CartInterstitialProductUIController resolved from the scoped module container. The controller is
 * fetched lazily and can be null, and then the buttons do nothing.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialProductEntity
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.scopedmodule.CartInterstitialProductUIController
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget.InterstitialItemView
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil

class CartInterstitialFbiItemVHFactory : CommonViewHolderFactory<CartInterstitialProductEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CartInterstitialProductEntity> {
        // Each holder gets its own InterstitialItemView, created with the parent's context.
        return VH(InterstitialItemView(parent.context))
    }

    class VH(private val interstitialItemView: InterstitialItemView) :
        CommonViewHolder<CartInterstitialProductEntity>(interstitialItemView) {

        // Resolved lazily from the view holder's scoped module container
        private val uiControllerLazy: Lazy<CartInterstitialProductUIController?> by lazy {
            createLazy(
                CartInterstitialProductUIController::class,
                name = null,
                containerProvider = { findModuleContainer() },
                parameters = null
            )
        }

        override fun bindItem(data: CartInterstitialProductEntity?) {
            // A null item returns early and keeps the previous binding and click handlers.
            if (data == null) {
                return
            }
            // The lazy controller is passed to the view itself, so the view resolves it only when
            // it needs it.
            interstitialItemView.bind(data, adapterPosition, uiControllerLazy)

            // The click lambdas read adapterPosition when the click happens, not at bind time.
            // This way they report the holder's current position even after items shift.
            CartUtil.bindClick(interstitialItemView.removeButton, {
                uiControllerLazy.value?.eventRemoveFromCart(entity = data, viewPosition = adapterPosition)
            })
            CartUtil.bindClick(interstitialItemView.buyButton, {
                uiControllerLazy.value?.eventAddToCart(entity = data, viewPosition = adapterPosition)
            })
        }
    }
}
