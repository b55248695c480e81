/*
 * Links a per-item cart repository to callers. Results passed to updateItemCartState go to the
 * repository keyed by the item's vendor id, and observeSingleItem maps that item's stream into
 * Kotlin Result values. Success becomes a ListAddToCartVO, and an error becomes a failure carrying
 * its exception.
 */
package com.telvilia.mobile.commonui.rds.mvvm.usecase.cart

import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.commonui.rds.mvvm.data.model.AddToCartResult
import com.telvilia.mobile.commonui.rds.mvvm.data.repository.SingleItemCartStateRepository
import io.reactivex.rxjava3.core.Flowable

class UpdateItemCartStateUseCaseImpl(
    private val singleItemCartStateRepository: SingleItemCartStateRepository
) : UpdateItemCartStateUseCase {

    override fun observeSingleItem(vendorItemId: String): Flowable<Result<ListAddToCartVO>> {
        return singleItemCartStateRepository.observeSingleProductItem(vendorItemId).map {
            // The third argument tells whether more can be added: a max of 5 with a current
            // quantity of 3 gives true, while equal counts give false.
            when (it) {
                is AddToCartResult.Success -> Result.success(
                    ListAddToCartVO(
                        it.currentQuantity,
                        it.maxQuantity,
                        it.maxQuantity > it.currentQuantity,
                        it.cartItemId,
                    )
                )
                is AddToCartResult.Error -> Result.failure(it.exception)
            }
        }
    }

    override fun updateItemCartState(addToCartResult: AddToCartResult) {
        singleItemCartStateRepository.updateItemResult(addToCartResult.itemVendorId, addToCartResult)
    }

}
