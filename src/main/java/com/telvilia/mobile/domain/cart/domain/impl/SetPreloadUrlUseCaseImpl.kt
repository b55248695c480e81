/*
 * Asks the cart repository for top product preload items, passing a count of 4, and then reports
 * completion.
 */
package com.telvilia.mobile.domain.cart.domain.impl

import com.telvilia.mobile.domain.cart.data.repository.ICartUseCaseRepository
import com.telvilia.mobile.domain.cart.domain.contract.SetPreloadUrlUseCase
import io.reactivex.rxjava3.core.Completable

class SetPreloadUrlUseCaseImpl(private val cartPaginationRepository: ICartUseCaseRepository) :
    SetPreloadUrlUseCase {
    /**
     * The repository call runs eagerly when invoke is called, not on subscription, and the
     * returned Completable is already complete.
     */
    override fun invoke(): Completable {
        cartPaginationRepository.getTopProductPreloadItems(4)
        return Completable.complete()
    }
}
