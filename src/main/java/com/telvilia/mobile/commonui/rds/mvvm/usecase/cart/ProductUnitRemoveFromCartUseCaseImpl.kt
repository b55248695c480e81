package com.telvilia.mobile.commonui.rds.mvvm.usecase.cart

import com.telvilia.mobile.common.dto.widget.legowidget.DynamicProductUnitWidgetEntity
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CartOperationResult
import com.telvilia.mobile.commonui.rds.mvvm.data.repository.ProductUnitCartRepository

import io.reactivex.rxjava3.core.Single

/**
 * Implementation of [ProductUnitRemoveFromCartUseCase] that removes a
 * [DynamicProductUnitWidgetEntity] from the shopping cart via the repository.
 *
 * Delegates directly to [ProductUnitCartRepository.removeFromCart].
 */
class ProductUnitRemoveFromCartUseCaseImpl(
    private val productUnitCartRepository: ProductUnitCartRepository,
) : ProductUnitRemoveFromCartUseCase {

    /**
     * Removes [productUnitEntity] from the cart via [ProductUnitCartRepository.removeFromCart].
     *
     * @param productUnitEntity The entity whose product should be removed from the cart.
     * @return [Single] emitting a [CartOperationResult] from the repository.
     */
    override operator fun invoke(productUnitEntity: DynamicProductUnitWidgetEntity<*>): Single<CartOperationResult> =
        productUnitCartRepository.removeFromCart(productUnitEntity)
}
