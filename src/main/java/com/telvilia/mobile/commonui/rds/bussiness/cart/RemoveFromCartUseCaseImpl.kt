/*
 * Removes a product unit's cart item through the repository and turns every outcome into an
 * AddToCartResult. invoke checks the cart UI state and calls removeFromCart. It then adds a
 * fallback snack bar to errors, writes a success back into the same ProductUnitCartUiStateVO and
 * publishes the result on resultChannel. A failing repository call becomes a plain error result,
 * not an error signal.
 */
package com.telvilia.mobile.commonui.rds.bussiness.cart

import com.telvilia.front.datamodel.common.definition.rds.productunit.ProductUnitCartUiStateVO
import com.telvilia.mobile.common.dto.cart.SduiRemoveFromCart
import com.telvilia.mobile.common.util.StringResourceProvider
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.mvvm.data.model.AddToCartResult
import com.telvilia.mobile.commonui.rds.mvvm.data.repository.CartOperationRepository
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.processors.PublishProcessor
import javax.inject.Inject

internal class RemoveFromCartUseCaseImpl @Inject constructor(
    private val cartOperationRepository: CartOperationRepository,
    private val stringResourceProvider: StringResourceProvider,
) : RemoveFromCartUseCase {

    /**
     * Subscribers to resultChannel only see results emitted after they subscribe; nothing is
     * replayed.
     */
    private val resultProcessor = PublishProcessor.create<AddToCartResult>()
    override val resultChannel: Flowable<AddToCartResult> get() = resultProcessor

    override operator fun invoke(
        sduiRemoveFromCart: SduiRemoveFromCart,
        cartUiState: ProductUnitCartUiStateVO?,
    ): Single<AddToCartResult> {
        // With no state or a zero cart item id, an error result is returned without calling the
        // repository and without publishing on resultChannel.
        if (cartUiState == null) return Single.just(errorResultOf())

        val cartItemId = cartUiState.cartItemId
        if (cartItemId == 0L) return Single.just(errorResultOf())

        val data =
            CartUpdateQuantityData(
                cartItemId = cartItemId,
                maxQuantity = cartUiState.maxQuantity,
            )
        // map runs before doOnSuccess, so the published result already has its fallback snack bar;
        // a repository error skips doOnSuccess.
        return cartOperationRepository.removeFromCart(sduiRemoveFromCart, data)
            .map { applyFallbackSnackBar(it) }
            .doOnSuccess { result ->
                if (result is AddToCartResult.Success) {
                    updateCartStateFrom(cartUiState, result)
                }
                resultProcessor.onNext(result)
            }
            .onErrorResumeNext { Single.just(errorResultOf()) }
    }

    /**
     * Mutates the caller's object in place, so every holder of that VO sees the new state.
     */
    private fun updateCartStateFrom(vo: ProductUnitCartUiStateVO, success: AddToCartResult.Success) {
        vo.maxQuantity = success.maxQuantity
        vo.currentQuantity = 0
        // Example: currentQuantity 5 with maxQuantity 5 gives true; 2 with 10 gives false.
        vo.disabled = success.currentQuantity >= 99 || success.currentQuantity >= success.maxQuantity
        vo.cartItemId = success.cartItemId
    }

    private fun errorResultOf(): AddToCartResult.Error =
        AddToCartResult.Error(
            "",
            "",
            "",
            "",
            AddToCartResult.SnackBar("", false, 0),
            false,
        )

    /**
     * For an Error, an empty message becomes the network-failure string and the icon is always set
     * to the red attention drawable.
     */
    private fun applyFallbackSnackBar(result: AddToCartResult): AddToCartResult {
        return when (result) {
            is AddToCartResult.Error -> {
                val msg = result.snackBar.message.ifEmpty {
                    stringResourceProvider.getAddToCartSnackBarMessageNetworkFailed()
                }
                result.copy(
                    snackBar = result.snackBar.copy(
                        message = msg,
                        iconRes = R.drawable.rds_ic_attention_filled_red,
                    ),
                )
            }
            is AddToCartResult.Success -> result
        }
    }
}
