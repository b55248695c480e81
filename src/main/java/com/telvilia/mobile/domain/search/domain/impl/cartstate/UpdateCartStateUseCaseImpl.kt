/*
 * Saves a new add-to-cart state for a vendor item id through the cart state repository.
 */
package com.telvilia.mobile.domain.search.domain.impl.cartstate

import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.domain.search.data.repository.contract.cartstate.CartStateRepository
import com.telvilia.mobile.domain.search.domain.contract.cartstate.UpdateCartStateUseCase

class UpdateCartStateUseCaseImpl constructor(
        private val cartStateRepository: CartStateRepository
) : UpdateCartStateUseCase {

    override fun invoke(vendorItemId: String, addToCartVO: ListAddToCartVO) {
        // The repository call returns Unit, so this returns nothing; the get and observe use cases
        // read a CartStateRepository by the same vendor item id key.
        return cartStateRepository.updateCartState(vendorItemId, addToCartVO)
    }
}
