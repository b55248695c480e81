/*
 * Passes the gift-wrapping selection straight to the cart repository's update method. The use case
 * keeps no state and returns nothing.
 */
package com.telvilia.mobile.domain.cart.domain.impl.giftwrapping

import com.telvilia.mobile.domain.cart.data.repository.ICartUseCaseRepository
import com.telvilia.mobile.domain.cart.domain.contract.giftwrapping.SelectGiftWrappingOptionUseCase

class SelectGiftWrappingOptionUseCaseImpl(
        private val repo: ICartUseCaseRepository
) : SelectGiftWrappingOptionUseCase {
    override operator fun invoke(isOptionSelected: Boolean) {
        repo.updateGiftWrappingOptionSelected(isOptionSelected)
    }
}
