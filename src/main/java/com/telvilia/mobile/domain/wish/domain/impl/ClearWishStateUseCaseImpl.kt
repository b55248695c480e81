/*
 * Clears the wish state by handing the call straight to WishStateRepository.clear(), with no
 * checks or added logic.
 */
package com.telvilia.mobile.domain.wish.domain.impl

import com.telvilia.mobile.domain.wish.common.domain.ClearWishStateUseCase
import com.telvilia.mobile.domain.wish.data.repository.WishStateRepository

class ClearWishStateUseCaseImpl(
    private val wishStateRepository: WishStateRepository
) : ClearWishStateUseCase {

    override operator fun invoke() = wishStateRepository.clear()
}
