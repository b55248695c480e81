package com.telvilia.mobile.commonui.rds.mvvm.usecase.cart

import com.telvilia.mobile.commonui.rds.mvvm.data.model.CartOperationResult
import com.telvilia.mobile.commonui.rds.mvvm.data.repository.ProductUnitCartRepository

import io.reactivex.rxjava3.core.Flowable

/**
 * Implementation of [ProductUnitGetCartOperationResultUseCase] that delegates to
 * [ProductUnitCartRepository.getCartOperationResult].
 *
 * @see ProductUnitGetCartOperationResultUseCase for the contract definition.
 */
class ProductUnitGetCartOperationResultUseCaseImpl(
    private val productUnitCartRepository: ProductUnitCartRepository,
) : ProductUnitGetCartOperationResultUseCase {

    /**
     * Returns the repository's [Flowable] stream of cart operation results.
     *
     * @return The [Flowable] of cart operation results.
     */
    override operator fun invoke(): Flowable<CartOperationResult> = productUnitCartRepository.getCartOperationResult()
}
