package com.telvilia.mobile.commonui.rds.mvvm.usecase.cart

import com.telvilia.mobile.common.dto.widget.legowidget.DynamicProductUnitWidgetEntity
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CartOperationResult
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CartOperationType
import com.telvilia.mobile.commonui.rds.mvvm.data.repository.ProductUnitCartRepository

import io.reactivex.rxjava3.core.Single

/**
 * Implementation of [ProductUnitIncreaseQuantityUseCase] that increases the cart quantity
 * of a given [DynamicProductUnitWidgetEntity] by adding it to the cart again via the repository.
 *
 * Like [ProductUnitAddToCartUseCaseImpl], this is a thin delegation to
 * [ProductUnitCartRepository.addToCart], here with [CartOperationType.INCREASE_QUANTITY].
 *
 * @see ProductUnitAddToCartUseCaseImpl.invoke for the equivalent add-to-cart implementation.
 */
class ProductUnitIncreaseQuantityUseCaseImpl(
    private val productUnitCartRepository: ProductUnitCartRepository,
) : ProductUnitIncreaseQuantityUseCase {

    /**
     * Increases cart quantity by re-adding [productUnitEntity] to the cart.
     *
     * Delegates to [ProductUnitCartRepository.addToCart] with [CartOperationType.INCREASE_QUANTITY].
     *
     * @param productUnitEntity The entity whose cart quantity is increased.
     * @return [Single] emitting a [CartOperationResult] from the repository.
     */
    override operator fun invoke(productUnitEntity: DynamicProductUnitWidgetEntity<*>): Single<CartOperationResult> =
        productUnitCartRepository.addToCart(productUnitEntity, CartOperationType.INCREASE_QUANTITY)
}
