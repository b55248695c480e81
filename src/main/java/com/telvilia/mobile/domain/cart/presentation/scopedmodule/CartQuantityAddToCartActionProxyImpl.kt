/*
 * Handles quick add-to-cart from the similar-item recommendation widget. It calls the listener
 * first and then sends the click logs.
 */
package com.telvilia.mobile.domain.cart.presentation.scopedmodule

import com.telvilia.mobile.common.dto.cart.SimilarItemRecommendationWidgetQATCVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.cart.presentation.view.util.CartActionListener

internal class CartQuantityAddToCartActionProxyImpl(private val listener: CartActionListener) : CartQuantityAddToCartActionProxy {

    override fun addToCart(qatc: SimilarItemRecommendationWidgetQATCVO) {
        // Without a productId, nothing is added and no click log is sent.
        if (qatc.productId == null) return
        listener.onAddToCartForSimilarItemRecommendation(qatc)
        ComponentLogFacade.sendClickLogs(qatc.logging)
    }
}
