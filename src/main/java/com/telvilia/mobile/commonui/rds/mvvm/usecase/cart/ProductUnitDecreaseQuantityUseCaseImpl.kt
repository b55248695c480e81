package com.telvilia.mobile.commonui.rds.mvvm.usecase.cart

import com.telvilia.mobile.common.dto.widget.legowidget.DynamicProductUnitWidgetEntity
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CartOperationErrorData
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CartOperationResult
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CartOperationType
import com.telvilia.mobile.commonui.rds.mvvm.data.repository.ProductUnitCartRepository

import io.reactivex.rxjava3.core.Single

/**
 * Implementation of [ProductUnitDecreaseQuantityUseCase] that decreases cart item quantity
 * by one, or removes the item when quantity would reach zero or below.
 *
 * **Edge cases**:
 * - If `uiState` or its `cartUiState` is null, emits [CartOperationResult.Error] with
 *   [CartOperationErrorData.IconResType.ATTENTION_FILLED_RED].
 * - If `cartUiState.currentQuantity` decrements to 0 or below, the item is removed
 *   from the cart rather than set to 0.
 *
 * @see ProductUnitRemoveFromCartUseCaseImpl for the full-removal implementation.
 */
class ProductUnitDecreaseQuantityUseCaseImpl(
    private val productUnitCartRepository: ProductUnitCartRepository,
) : ProductUnitDecreaseQuantityUseCase {

    /**
     * Decreases the cart quantity for [productUnitEntity] by 1, or removes it if quantity
     * would drop to 0 or below.
     *
     * @param productUnitEntity The entity whose `uiState.cartUiState.currentQuantity` determines
     *   whether the operation is decrement-or-remove.
     * @return [Single] emitting a [CartOperationResult] from the repository, or an inline
     *   [CartOperationResult.Error] if the cart state is missing.
     */
    override operator fun invoke(productUnitEntity: DynamicProductUnitWidgetEntity<*>): Single<CartOperationResult> {
        // A missing uiState and a missing cartUiState give the same Error. The caller cannot tell
        // them apart, and the repository is never called.
        val uiState = productUnitEntity.uiState ?: return Single.just(
            CartOperationResult.Error(
                type = CartOperationType.DECREASE_QUANTITY,
                data = CartOperationErrorData(iconResType = CartOperationErrorData.IconResType.ATTENTION_FILLED_RED),
            )
        )
        val cartUiState = uiState.cartUiState ?: return Single.just(
            CartOperationResult.Error(
                type = CartOperationType.DECREASE_QUANTITY,
                data = CartOperationErrorData(iconResType = CartOperationErrorData.IconResType.ATTENTION_FILLED_RED),
            )
        )

        // Quantity 3 becomes updateQuantity(2). Quantity 1 becomes 0 and goes to removeFromCart.
        // Zero or negative quantities are also routed to removal.
        val newQuantity = cartUiState.currentQuantity - 1
        return if (newQuantity <= 0) {
            // No CartOperationType is passed here, so the result's type is whatever removeFromCart
            // reports, not DECREASE_QUANTITY.
            productUnitCartRepository.removeFromCart(productUnitEntity)
        } else {
            productUnitCartRepository.updateQuantity(productUnitEntity, newQuantity, CartOperationType.DECREASE_QUANTITY)
        }
    }
}
