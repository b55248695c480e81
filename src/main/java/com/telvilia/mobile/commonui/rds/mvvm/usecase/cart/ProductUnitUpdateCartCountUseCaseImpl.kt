package com.telvilia.mobile.commonui.rds.mvvm.usecase.cart

import com.telvilia.mobile.commonui.rds.mvvm.data.repository.ProductUnitCartRepository

import io.reactivex.rxjava3.core.Completable

/**
 * Implementation of [ProductUnitUpdateCartCountUseCase] that delegates to
 * [ProductUnitCartRepository.updateCartCount] and returns [Completable.complete()].
 *
 * @see ProductUnitUpdateCartCountUseCase for the contract definition.
 */
class ProductUnitUpdateCartCountUseCaseImpl(
    private val repository: ProductUnitCartRepository,
) : ProductUnitUpdateCartCountUseCase {

    override fun invoke(params: ProductUnitUpdateCartCountUseCase.Request): Completable {
        // The update happens when invoke is called, not on subscription. The Completable always
        // completes and carries no result of the update.
        repository.updateCartCount(params)
        return Completable.complete()
    }
}
