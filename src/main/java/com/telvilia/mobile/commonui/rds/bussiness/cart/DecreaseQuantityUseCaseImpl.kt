/*
 * Lowers a cart item's quantity by one through the cart repository. The result's snackbar text is
 * filled in, a Success is copied into the caller's view object, and then the result is emitted on
 * resultChannel. A missing item or a stream error becomes an empty Error that is returned but
 * never emitted.
 */
package com.telvilia.mobile.commonui.rds.bussiness.cart

import com.telvilia.front.datamodel.common.definition.rds.productunit.ProductUnitCartUiStateVO
import com.telvilia.mobile.common.dto.cart.SduiDecreaseQuantity
import com.telvilia.mobile.common.util.StringResourceProvider
import com.telvilia.mobile.commonui.rds.mvvm.data.model.AddToCartResult
import com.telvilia.mobile.commonui.rds.mvvm.data.repository.CartOperationRepository
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.processors.PublishProcessor

/**
 * 장바구니 수량 감소 UseCase 구현체
 */
class DecreaseQuantityUseCaseImpl(
    private val cartOperationRepository: CartOperationRepository,
    private val stringResourceProvider: StringResourceProvider,
) : DecreaseQuantityUseCase {
    /**
     * Hot processor with no replay, so only subscribers attached before a result arrives receive
     * it.
     */
    private val resultProcessor = PublishProcessor.create<AddToCartResult>()

    override val resultChannel: Flowable<AddToCartResult>
        get() = resultProcessor

    override fun invoke(
        sduiDecreaseQuantity: SduiDecreaseQuantity,
        vo: ProductUnitCartUiStateVO?,
        removeAgain: Boolean,
    ): Single<AddToCartResult> {
        // A null vo or a cartItemId of 0 means there is no cart line to update, so no request is
        // made.
        if (vo == null || vo.cartItemId == 0L) {
            return Single.just(createEmptyError())
        }

        // The target quantity sent to the server: 3 becomes 2, and 1 becomes 0.
        val decreasedQuantity = vo.currentQuantity - 1

        return cartOperationRepository
            .updateQuantity(
                sduiDecreaseQuantity,
                CartUpdateQuantityData(
                    cartItemId = vo.cartItemId,
                    maxQuantity = vo.maxQuantity,
                    newQuantity = decreasedQuantity,
                ),
            )
            .map { result -> result.mapDecreaseResult(decreasedQuantity, removeAgain) }
            .doOnSuccess { result ->
                if (result is AddToCartResult.Success) {
                    // The vo is mutated before emission, so listeners read its new quantity and
                    // disabled flag.
                    vo.updateCartState(result)
                }
                resultProcessor.onNext(result)
            }
            .onErrorResumeNext { Single.just(createEmptyError()) }
    }

    private fun AddToCartResult.mapDecreaseResult(decreasedQuantity: Int, removeAgain: Boolean): AddToCartResult {
        // cartQuantitySynced is true when the server's quantity differs from a positive requested
        // one, e.g. 2 requested but 3 returned. A request for 0 never counts.
        return when (this) {
            is AddToCartResult.Success -> this.copy(
                snackBar = snackBar.copy(
                    message = snackBar.message.ifEmpty {
                        stringResourceProvider.getAddToCartSnackBarMessageQuantityReduced()
                    },
                ),
                cartQuantitySynced = decreasedQuantity > 0 && currentQuantity != decreasedQuantity,
                removeAgain = removeAgain,
            )
            is AddToCartResult.Error -> this.copy(
                snackBar = snackBar.copy(
                    message = snackBar.message.ifEmpty {
                        stringResourceProvider.getAddToCartSnackBarMessageNetworkFailed()
                    },
                    iconRes = com.telvilia.mobile.commonui.R.drawable.rds_ic_attention_filled_red,
                ),
            )
        }
    }

    /**
     * An Error with empty ids and no message, shared by the missing-item path and stream failures.
     */
    private fun createEmptyError() =
        AddToCartResult.Error(
            dataId = "",
            businessScenario = "",
            productId = "",
            vendorItemId = "",
            snackBar = AddToCartResult.SnackBar("", false, 0),
            false,
        )

    private fun ProductUnitCartUiStateVO.updateCartState(success: AddToCartResult.Success) {
        maxQuantity = success.maxQuantity
        currentQuantity = success.currentQuantity
        // Disabled at 99 or at maxQuantity, e.g. 5 of max 5. A zero quantity is stored unchanged
        // here.
        disabled = success.currentQuantity >= 99 || success.currentQuantity >= success.maxQuantity
        cartItemId = success.cartItemId
    }
}
