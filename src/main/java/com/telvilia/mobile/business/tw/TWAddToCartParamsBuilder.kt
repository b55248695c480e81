/*
 * Builds the parameter map for an add-to-cart request from the cart store's sid and the use-case
 * params. The product is always sent as type PRODUCT, and the request always asks for the OOS and
 * per-person maximum checks.
 */
package com.telvilia.mobile.business.tw

import com.telvilia.mobile.domain.cart.common.module.CartDataStore
import com.telvilia.mobile.domain.cart.common.service.AddToCartParamsBuilder
import com.telvilia.mobile.domain.cart.common.service.AddToCartUseCase
import com.telvilia.mobile.domain.cart.common.service.AddToCartUseCase.Source

class TWAddToCartParamsBuilder : AddToCartParamsBuilder {
    override fun buildAddToCartParam(cartDataStore: CartDataStore, param: AddToCartUseCase.Params): Map<String, Any?> {
        return mapOf(
            "sid" to cartDataStore.sid,
            "coupangSrl" to param.id,
            "type" to "PRODUCT",
            "options" to String.format("%s:%s", param.optionId, param.addCartQuantity ?: 1),
            "referrer" to (param.customReferrer?.takeIf { it.isNotEmpty() } ?: when (param.source) {
                Source.PLP -> "plp_quickatc"
                Source.SRP -> "search"
                Source.HOME -> "home"
                Source.WISHLIST -> "wish"
                Source.FBI -> "fbi"
                Source.MLP -> "mlp"
                Source.SDP -> "sdp"
                Source.MYCOUPANG -> "mycoupang"
            }),
            "validations" to "OOS,MAXIMUM_BUY_FOR_PERSON"
        )
    }
}
