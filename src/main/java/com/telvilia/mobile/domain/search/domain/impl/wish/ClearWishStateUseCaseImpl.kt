/*
 * Empties the wish state cache by passing the call straight to the shared WishStateRepository,
 * with no return value and no checks of its own.
 */
package com.telvilia.mobile.domain.search.domain.impl.wish

import com.telvilia.mobile.domain.search.data.repository.contract.wish.WishStateRepository
import com.telvilia.mobile.domain.search.domain.contract.wish.ClearWishStateUseCase

class ClearWishStateUseCaseImpl constructor(
    private val wishStateRepository: WishStateRepository
) : ClearWishStateUseCase {

    override fun invoke() {
        wishStateRepository.clear()
    }
}
