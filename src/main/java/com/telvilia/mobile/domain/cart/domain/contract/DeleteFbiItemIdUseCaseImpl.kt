/*
 * Removes one Fbi section item from the repository and deletes all its data once nothing is left.
 */
package com.telvilia.mobile.domain.cart.domain.contract

import com.telvilia.mobile.domain.cart.data.repository.CartFbiRepository

import io.reactivex.rxjava3.core.Completable

class DeleteFbiItemIdUseCaseImpl(private val repository: CartFbiRepository) : DeleteFbiItemIdUseCase {

    /**
     * Both repository calls run inside invoke, before any subscription. The emptiness check must
     * follow the removal so that removing the last item triggers delete.
     */
    override operator fun invoke(itemId: String?): Completable {
        repository.deleteSectionItem(itemId)

        if (repository.isEmpty) {
            repository.delete()
        }

        return Completable.complete()
    }
}
