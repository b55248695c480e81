package com.telvilia.mobile.commonui.rds.mvvm.usecase.cart

import com.telvilia.mobile.commonui.rds.mvvm.data.model.CartCountUpdateResult
import com.telvilia.mobile.commonui.rds.mvvm.data.repository.ProductUnitCartRepository
import com.telvilia.mobile.foundation.arch.VoidRequest

import io.reactivex.rxjava3.core.Flowable

/**
 * Implementation of [ProductUnitGetCartCountUpdateResultUseCase] that delegates to
 * [ProductUnitCartRepository.getCartCountUpdateResult].
 *
 * @see ProductUnitGetCartCountUpdateResultUseCase for the contract definition.
 */
class ProductUnitGetCartCountUpdateResultUseCaseImpl(
    private val repository: ProductUnitCartRepository,
) : ProductUnitGetCartCountUpdateResultUseCase {
    /**
     * Returns the repository's [Flowable] stream of cart count updates.
     *
     * @param params Void request unit.
     * @return The [Flowable] of cart count updates.
     */
    override operator fun invoke(params: VoidRequest): Flowable<CartCountUpdateResult> = repository.getCartCountUpdateResult()
}
