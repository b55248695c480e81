/*
 * Returns the cart state repository's stream for one vendor item id without transforming it.
 */
package com.telvilia.mobile.domain.search.domain.impl.cartstate

import com.telvilia.mobile.domain.search.data.repository.contract.cartstate.CartStateRepository
import com.telvilia.mobile.domain.search.domain.contract.cartstate.ObserveCartStateUseCase

import io.reactivex.rxjava3.core.Flowable

class ObserveCartStateUseCaseImpl constructor(
        private val cartStateRepository: CartStateRepository
) : ObserveCartStateUseCase {

    override fun invoke(vendorItemId: String): Flowable<*> {
        // The element type is a star projection, so subscribers receive untyped items and must
        // cast them themselves.
        return cartStateRepository.observeCartState(vendorItemId)
    }
}
