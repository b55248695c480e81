/*
 * Removes one item from the cart through the data source and turns the reply into a Success
 * carrying the updated cart state or a Fail carrying a snackbar message and icon. Bad input is
 * checked before any request is made. Request errors and replies that are not successful both end
 * in the same Fail value.
 */
package com.telvilia.mobile.domain.search.domain.impl.search

import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.common.util.StringResourceProvider
import com.telvilia.mobile.domain.cart.common.service.ICartService
import com.telvilia.mobile.domain.search.data.datasource.cart.UpdateCartQuantityDataSource
import com.telvilia.mobile.domain.search.domain.contract.search.RemoveFromCartUseCase
import com.telvilia.mobile.rds.elements.R
import io.reactivex.rxjava3.core.Single

internal class RemoveFromCartUseCaseImpl(
    private val dataSource: UpdateCartQuantityDataSource,
    private val stringResourceProvider: StringResourceProvider,
    private val cartService: ICartService,
) : RemoveFromCartUseCase {
    override fun invoke(param: Param): Single<Result> {
        val baseVendorItemId = param.data.url
        val vendorItemId = param.data.vendorItemId
        // Checked in order: cart state, its cartItemId, then url and vendorItemId. A null in any
        // of them returns a Fail at once, without calling the data source.
        val currentCartState = param.currentCartState ?: return Single.just(getFailResult())
        val cartItemId = currentCartState.cartItemId?.toString() ?: return Single.just(getFailResult())
        if (baseVendorItemId == null || vendorItemId == null) return Single.just(getFailResult())

        // param.data.url is passed where the data source expects the base vendor item id. Success
        // needs both the outer result and its rData to report isSuccess. A null rData counts as a
        // failure.
        return dataSource.removeFromCart(baseVendorItemId, cartItemId)
            .map { result ->
                if (!result.isSuccess || result.rData?.isSuccess != true) {
                    getFailResult()
                } else {
                    val updatedCartVO = resetQuantity(currentCartState)
                    // Asks for a fresh cart count only after the removal succeeded. This runs
                    // inside map, so it happens once for each subscription that gets a successful
                    // reply.
                    cartService.requestCartCountAndSubscriptionCount()
                    Result.Success(updatedCartVO, vendorItemId)
                }
            }
            .onErrorReturn { getFailResult() }
    }

    /**
     * Every kind of failure uses the network-failed message and the red attention icon, including
     * missing input and an unsuccessful reply.
     */
    private fun getFailResult() = Result.Fail(
        stringResourceProvider.addToCartSnackBarMessageNetworkFailed,
        R.drawable.rds_ic_attention_filled_red
    )

    private fun resetQuantity(vo: ListAddToCartVO) = vo.copy(quantity = 0)
}
