/*
 * Passes add-to-cart and detail-page events from cart feed products to CartActionListener.
 * Add-to-cart always reports the fixed position NO_POSITION.
 */
package com.telvilia.mobile.domain.cart.presentation.scopedmodule

import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialProductEntity
import com.telvilia.mobile.domain.cart.presentation.view.util.CartActionListener

internal class CartFeedUIControllerImpl(private val listener: CartActionListener) : CartFeedUIController {

    override fun eventAddToCart(entity: CartInterstitialProductEntity, viewEvent: ViewEvent) {
        // viewEvent is not forwarded here, unlike in eventGoToSdp.
        listener.feedAddToCart(entity, NO_POSITION)
    }

    override fun eventGoToSdp(entity: CartInterstitialProductEntity, viewEvent: ViewEvent) {
        listener.goToSdp(viewEvent, entity)
    }

    private companion object {
        /**
         * Zero is passed to feedAddToCart as the position for every feed add-to-cart.
         */
        const val NO_POSITION = 0
    }
}
