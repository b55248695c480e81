/*
 * Wraps a restock-state change for one cart item in a Completable that writes it to
 * cartPaginationRepository.
 */
package com.telvilia.mobile.domain.cart.domain.impl

import com.telvilia.mobile.domain.cart.data.repository.ICartUseCaseRepository
import com.telvilia.mobile.domain.cart.domain.contract.UpdateRestockStateUseCase

import io.reactivex.rxjava3.core.Completable

internal class UpdateRestockStateUseCaseImpl(
    private val cartPaginationRepository: ICartUseCaseRepository
) : UpdateRestockStateUseCase {

    /**
     * Completable.create defers the repository write until subscription, so calling invoke without
     * subscribing changes nothing.
     */
    override operator fun invoke(itemId: Long, restocked: Boolean): Completable {
        return Completable.create {
            cartPaginationRepository.updateRestockState(itemId, restocked)
        }
    }
}
