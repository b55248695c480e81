/*
 * Clears the local wish-list repository through its reset method. The work is deferred until
 * subscription, and an exception from the reset arrives as the Completable's error.
 */
package com.telvilia.mobile.domain.cart.business.wish.domain.reset

import com.telvilia.mobile.domain.cart.common.repository.CartWishListLocalRepository
import com.telvilia.mobile.foundation.arch.VoidRequest
import io.reactivex.rxjava3.core.Completable

class CartWishListResetLocalDataUseCaseImpl(
        private val localRepository: CartWishListLocalRepository
) : CartWishListResetLocalDataUseCase {
    override fun invoke(params: VoidRequest): Completable {
        return Completable.fromAction {
            localRepository.reset()
        }
    }
}
