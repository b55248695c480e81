/*
 * Observes one vendor item's wish state by delegating to WishStateRepository.observeWishState and
 * returns the repository's result as is.
 */
package com.telvilia.mobile.domain.wish.domain.impl

import com.telvilia.mobile.domain.wish.common.domain.ObserveWishStateUseCase
import com.telvilia.mobile.domain.wish.data.repository.WishStateRepository

class ObserveWishStateUseCaseImpl(
    private val wishStateRepository: WishStateRepository
) : ObserveWishStateUseCase {

    override operator fun invoke(vendorItemId: String) = wishStateRepository.observeWishState(vendorItemId)
}
