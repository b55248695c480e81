package com.telvilia.mobile.commonui.rds.mvvm.usecase.cart

import com.telvilia.mobile.common.dto.widget.legowidget.DynamicProductUnitWidgetEntity
import com.telvilia.mobile.foundation.arch.CompletableUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract

/**
 * Use case contract for updating the cart count with a specific item.
 *
 * @see ProductUnitUpdateCartCountUseCaseImpl for the implementation.
 */
interface ProductUnitUpdateCartCountUseCase : CompletableUseCase<ProductUnitUpdateCartCountUseCase.Request> {

    /**
     * Request data class containing the cart state information.
     *
     * The [item] property contains the full product entity.
     */
    data class Request(
        val currentQuantity: Int = 0,
        val maxQuantity: Int = -1,
        val cartItemId: Long? = null,
        val disabled: Boolean = false,
        val item: DynamicProductUnitWidgetEntity<*>,
    ) : UseCaseContract.Request
}
