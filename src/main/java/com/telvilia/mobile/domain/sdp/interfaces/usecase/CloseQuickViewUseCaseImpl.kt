/*
 * Applies a closed quick view's cart outcome to the matching product unit in the current list.
 * invoke wraps updateCartState in a Single. updateCartState finds the unit through
 * findProductUnitByVendorItemId and writes the cart item id and quantities into that unit's cart
 * UI state, which changes the caller's entities directly.
 */
package com.telvilia.mobile.domain.sdp.interfaces.usecase

import com.telvilia.front.datamodel.common.definition.rds.productunit.ProductUnitCartUiStateVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.sdp.QuickViewCloseResult
import com.telvilia.mobile.common.dto.widget.legowidget.RdsCarouselWidgetEntity
import com.telvilia.mobile.common.dto.widget.legowidget.RdsProductUnitWidgetEntity
import io.reactivex.rxjava3.core.Single

class CloseQuickViewUseCaseImpl: CloseQuickViewUseCase {

    /**
     * Searches only the productListSection child of carousel entities and returns the first unit
     * whose vendor item id matches the given id as a string. A null id always yields null.
     */
    private fun findProductUnitByVendorItemId(list: List<CommonListEntity>, vendorItemId: Long?): RdsProductUnitWidgetEntity? {
        list.forEach { entity ->
            if (entity is RdsCarouselWidgetEntity) {
                entity.getChild("productListSection")?.children?.mapNotNull {
                    it as? RdsProductUnitWidgetEntity
                }?.forEach {
                    if (vendorItemId != null && it.metaDataVO?.vendorItemId == vendorItemId.toString()) {
                        return it
                    }
                }
            }
        }
        return null
    }

    private fun updateCartState(result: QuickViewCloseResult, list: List<CommonListEntity>?) : Boolean {
        if (list == null) {
            return false
        }
        // Without a cart item id nothing is written and the result is false.
        val cartItemId = result.cartItemId ?: return false

        findProductUnitByVendorItemId(list, result.vendorItemId)?.let {
            // Creates the cart state when it is missing. If uiState itself is null, nothing is
            // written, yet true is still returned.
            if (it.uiState?.cartUiState == null) {
                it.uiState?.cartUiState = ProductUnitCartUiStateVO()
            }
            it.uiState?.cartUiState?.run {
                this.cartItemId = cartItemId
                // A null quantity becomes 0, while a null maximum keeps the previous one. For
                // example, quantity 2 with no maximum leaves a maxQuantity of 5 at 5.
                this.currentQuantity = result.quantity ?: 0
                this.maxQuantity = result.maximumBuyForPerson ?: this.maxQuantity
            }
            return true
        }
        return false
    }

    override fun invoke(params: CloseQuickViewUseCase.Param): Single<CloseQuickViewUseCase.Result> {
        return Single.create { emitter ->
            val isDataChanged = updateCartState(params.quickViewCloseResult, params.entityList)
            emitter.onSuccess(CloseQuickViewUseCase.Result(isDataChanged))
        }
    }
}
