/*
 * Looks up the stored add-to-cart state for one vendor item id by delegating straight to the cart
 * state repository.
 */
package com.telvilia.mobile.domain.search.domain.impl.cartstate

import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.domain.search.data.repository.contract.cartstate.CartStateRepository
import com.telvilia.mobile.domain.search.domain.contract.cartstate.GetCartStateUseCase

class GetCartStateUseCaseImpl constructor(
        private val cartStateRepository: CartStateRepository
) : GetCartStateUseCase {

    override fun invoke(vendorItemId: String): ListAddToCartVO? {
        // The result is nullable, so callers must handle a missing state for the id.
        return cartStateRepository.getCartState(vendorItemId)
    }
}
