/*
 * Subtracts one cart item through the data source and turns the reply into a Success or Fail
 * result for the search screen. The request needs a url, a vendor item id and a cart item id on
 * the current cart state; without any of them it fails at once, without a call. A positive server
 * quantity gives a copied cart state, plus a snackbar message when the server quantity differs
 * from the one asked for. A zero quantity asks the cart service to refresh its counts.
 */
package com.telvilia.mobile.domain.search.domain.impl.search

import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.common.util.StringResourceProvider
import com.telvilia.mobile.domain.cart.common.service.ICartService
import com.telvilia.mobile.domain.search.data.datasource.cart.UpdateCartQuantityDataSource
import com.telvilia.mobile.domain.search.domain.contract.search.SubtractFromCartUseCase
import com.telvilia.mobile.rds.elements.R
import io.reactivex.rxjava3.core.Single

class SubtractFromCartUseCaseImpl(
    private val dataSource: UpdateCartQuantityDataSource,
    private val stringResourceProvider: StringResourceProvider,
    private val cartService: ICartService
) : SubtractFromCartUseCase {

    override fun invoke(param: SubtractFromCartUseCase.Param): Single<SubtractFromCartUseCase.Result> {
        val url = param.data.url
        val vendorItemId = param.data.vendorItemId
        val newQuantity = param.data.newQuantity
        val currentCartState = param.currentCartState
        
        // Any missing key value short-circuits to the same Fail result a network error would give.
        if (url == null || vendorItemId == null || currentCartState?.cartItemId == null) {
            return Single.just(createFailResult())
        }

        return dataSource.subtractFromCart(
            url,
            currentCartState.cartItemId.toString()
        )
            .map { response ->
                if (response.isSuccess) {
                    // A null rData or cartItemInfo counts as quantity 0, so it takes the
                    // removed-item branch below.
                    val updatedQuantity = response.rData?.cartItemInfo?.quantity ?: 0
                    
                    if (response.rData?.isSuccess == true && updatedQuantity > 0) {
                        val updatedCartState = currentCartState.copyWithQuantity(updatedQuantity)
                        // Compares the requested quantity with the server's: asking for 5 and
                        // getting 3 back gives true and the reduced-quantity message.
                        val isDifferentQuantity = isDifferentQuantity(newQuantity, updatedQuantity)
                        val snackMessage = if (isDifferentQuantity)
                            stringResourceProvider.addToCartSnackBarMessageQuantityReduced
                        else null
                        
                        SubtractFromCartUseCase.Result.Success(
                            updatedCartState,
                            vendorItemId,
                            isDifferentQuantity,
                            snackMessage
                        )
                    } else if (updatedQuantity == 0) {
                        cartService.requestCartCountAndSubscriptionCount()
                        val updatedCartState = currentCartState.copyWithQuantity(0)
                        SubtractFromCartUseCase.Result.Success(
                            updatedCartState,
                            vendorItemId,
                            false,
                            null
                        )
                    } else {
                        // Reached for a negative quantity, or a positive one whose rData.isSuccess
                        // is not true.
                        createFailResult()
                    }
                } else {
                    createFailResult()
                }
            }
            .onErrorReturn { createFailResult() }
    }

    private fun ListAddToCartVO.copyWithQuantity(quantity: Int): ListAddToCartVO {
        // Passes the new quantity first and the receiver's own maxQuantity, enabled and cartItemId
        // positionally to copy.
        return copy(quantity, maxQuantity, enabled, cartItemId)
    }

    private fun isDifferentQuantity(quantity: Int, newValue: Int): Boolean {
        return newValue != quantity
    }

    /**
     * Every failure path shares this network-failed message and red attention icon.
     */
    private fun createFailResult(): SubtractFromCartUseCase.Result {
        return SubtractFromCartUseCase.Result.Fail(
            stringResourceProvider.addToCartSnackBarMessageNetworkFailed,
            R.drawable.rds_ic_attention_filled_red
        )
    }
}
