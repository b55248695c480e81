package com.telvilia.mobile.commonui.rds.mvvm.usecase.cart

import com.telvilia.mobile.common.dto.widget.legowidget.DynamicProductUnitWidgetEntity
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CartOperationResult
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CartOperationType
import com.telvilia.mobile.commonui.rds.mvvm.data.repository.ProductUnitCartRepository

import io.reactivex.rxjava3.core.Single

/**
 * Implementation of [ProductUnitAddToCartUseCase] that adds a [DynamicProductUnitWidgetEntity]
 * to the shopping cart via the [ProductUnitCartRepository].
 *
 * This use case acts as a thin delegation layer: it validates nothing and simply forwards
 * the entity to the repository with [CartOperationType.ADD_TO_CART].
 */
class ProductUnitAddToCartUseCaseImpl(
    private val productUnitCartRepository: ProductUnitCartRepository,
) : ProductUnitAddToCartUseCase {

    /**
     * Adds [productUnitEntity] to the cart via [ProductUnitCartRepository].
     *
     * @param productUnitEntity The entity to add to the cart.
     * @return [Single] emitting a [CartOperationResult] from the repository.
     */
    override operator fun invoke(productUnitEntity: DynamicProductUnitWidgetEntity<*>): Single<CartOperationResult> =
        productUnitCartRepository.addToCart(productUnitEntity, CartOperationType.ADD_TO_CART)
}
