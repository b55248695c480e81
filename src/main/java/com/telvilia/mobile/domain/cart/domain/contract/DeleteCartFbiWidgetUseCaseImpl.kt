/*
 * Clears the Fbi widget data held in the repository.
 */
package com.telvilia.mobile.domain.cart.domain.contract

import com.telvilia.mobile.domain.cart.data.repository.CartFbiRepository

import io.reactivex.rxjava3.core.Completable

class DeleteCartFbiWidgetUseCaseImpl(private val repository: CartFbiRepository) : DeleteCartFbiWidgetUseCase {
    /**
     * delete() runs synchronously when invoke is called, not on subscription, and the returned
     * Completable is already complete.
     */
    override fun invoke(widgetContainerId: String?): Completable {
        repository.delete()
        return Completable.complete()
    }
}
