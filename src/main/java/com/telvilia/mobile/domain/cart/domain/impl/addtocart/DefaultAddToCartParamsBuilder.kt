/*
 * Builds the untyped request map for adding one product to the cart. The session id comes from the
 * data store, and the product and vendor item ids come from the use-case params. The type and the
 * validation list are fixed, and the referrer prefers a caller-supplied value over one mapped from
 * the source screen.
 */
package com.telvilia.mobile.domain.cart.domain.impl.addtocart

import com.telvilia.mobile.domain.cart.common.module.CartDataStore
import com.telvilia.mobile.domain.cart.common.service.AddToCartParamsBuilder
import com.telvilia.mobile.domain.cart.common.service.AddToCartUseCase

class DefaultAddToCartParamsBuilder : AddToCartParamsBuilder {
    override fun buildAddToCartParam(
        cartDataStore: CartDataStore,
        param: AddToCartUseCase.Params
    ): Map<*, *> {
        // options encodes vendorItemId:quantity with the quantity fixed at 1, so vendor item 42
        // gives "42:1". An empty customReferrer becomes null through ifEmpty, so it falls back to
        // the source mapping below just as a missing one does.
        return mapOf(
            "sid" to cartDataStore.sid,
            "coupangSrl" to param.id,
            "type" to "PRODUCT",
            "validations" to "OOS,MAXIMUM_BUY_FOR_PERSON",
            "options" to String.format("%s:%s", param.vendorItemId, 1),
            "referrer" to (param.customReferrer?.ifEmpty { null } ?: when (param.source) {
                AddToCartUseCase.Source.PLP -> "product_list_page"
                AddToCartUseCase.Source.SRP -> "search_result_page"
                AddToCartUseCase.Source.HOME -> "home"
                AddToCartUseCase.Source.WISHLIST -> "wish"
                AddToCartUseCase.Source.FBI -> "fbi"
                AddToCartUseCase.Source.MLP -> "mlp"
                AddToCartUseCase.Source.SDP -> "sdp"
                AddToCartUseCase.Source.MYCOUPANG -> "mycoupang"
            })
        )
    }

    companion object
}
