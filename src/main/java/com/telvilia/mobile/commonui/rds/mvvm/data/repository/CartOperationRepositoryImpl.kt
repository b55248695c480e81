/*
 * Carries out cart actions for server-driven UI and turns every outcome into an AddToCartResult.
 * Adding goes straight to the cart service adapter, while removal and quantity decrease call the
 * remote quantity source with the URL supplied by the action. Both of those paths return a blank
 * Error result at once when the URL is null or empty. A failed response or any stream error also
 * becomes that Error, so subscribers receive results rather than onError.
 */
package com.telvilia.mobile.commonui.rds.mvvm.data.repository

import com.telvilia.mobile.common.dto.cart.SduiAddToCart
import com.telvilia.mobile.common.dto.cart.SduiDecreaseQuantity
import com.telvilia.mobile.common.dto.cart.SduiRemoveFromCart
import com.telvilia.mobile.common.dto.cart.updatecart.UpdateCartItemQuantityResultDTO
import com.telvilia.mobile.commonui.rds.bussiness.cart.CartUpdateQuantityData
import com.telvilia.mobile.commonui.rds.mvvm.data.model.AddToCartResult
import com.telvilia.mobile.commonui.rds.mvvm.data.source.CartServiceAdapterForSdui
import com.telvilia.mobile.commonui.rds.mvvm.data.source.CartUpdateQuantityRemoteDataSource

import io.reactivex.rxjava3.core.Single

class CartOperationRepositoryImpl(
    private val cartServiceAdapterForSdui: CartServiceAdapterForSdui,
    private val cartUpdateQuantityRemoteDataSource: CartUpdateQuantityRemoteDataSource
) : CartOperationRepository {

    override fun addToCart(data: SduiAddToCart): Single<AddToCartResult> {
        return cartServiceAdapterForSdui.addToCart(data)
    }

    override fun removeFromCart(
        sduiRemoveFromCart: SduiRemoveFromCart,
        data: CartUpdateQuantityData
    ): Single<AddToCartResult> {
        val url = sduiRemoveFromCart.url?.takeIf { it.isNotEmpty() }
            ?: return Single.just(createErrorResult())

        // onErrorReturn comes after map, so it also catches exceptions thrown while building the
        // result.
        return cartUpdateQuantityRemoteDataSource.removeFromCart(url, data.cartItemId)
            .map { buildRemoveResult(it, sduiRemoveFromCart, data) }
            .onErrorReturn { mapRemoveError(it) }
    }

    override fun updateQuantity(
        sduiDecreaseQuantity: SduiDecreaseQuantity,
        data: CartUpdateQuantityData
    ): Single<AddToCartResult> {
        val url = sduiDecreaseQuantity.url?.takeIf { it.isNotEmpty() }
            ?: return Single.just(createErrorResult())

        return cartUpdateQuantityRemoteDataSource.updateQuantity(url, data.cartItemId)
            .map { buildDecreaseResult(it, sduiDecreaseQuantity, data) }
            .onErrorReturn { mapDecreaseError(it) }
    }

    /**
     * A successful removal reports quantity 0 and falls back to cart item id 0L when the response
     * has no cart item info. A null response or isSuccess false gives the blank Error result.
     */
    private fun buildRemoveResult(
        response: UpdateCartItemQuantityResultDTO?,
        data: SduiRemoveFromCart,
        updateData: CartUpdateQuantityData
    ): AddToCartResult {
        if (response != null && response.isSuccess) {
            return AddToCartResult.Success(
                data.dataId.orEmpty(),
                "",
                "",
                data.vendorItemId.orEmpty(),
                AddToCartResult.SnackBar("", false, 0),
                data.extension?.sourceType.orEmpty(),
                0,
                updateData.maxQuantity,
                response.cartItemInfo?.cartItemId ?: 0L,
                data.extension?.thresholdLink.orEmpty(),
                false,
                false
            )
        }
        return createErrorResult()
    }

    /**
     * Unlike removal, a missing cart item id here falls back to the request's cartItemId rather
     * than 0L.
     */
    private fun buildDecreaseResult(
        response: UpdateCartItemQuantityResultDTO?,
        data: SduiDecreaseQuantity,
        updateData: CartUpdateQuantityData
    ): AddToCartResult {
        if (response != null && response.isSuccess) {
            // Uses the server's quantity and falls back to the requested newQuantity only when
            // cart item info or its quantity is missing.
            val cartQuantity = response.cartItemInfo?.quantity ?: updateData.newQuantity
            return AddToCartResult.Success(
                data.dataId.orEmpty(),
                "",
                "",
                data.vendorItemId.orEmpty(),
                AddToCartResult.SnackBar("", false, 0),
                data.extension?.sourceType.orEmpty(),
                cartQuantity,
                updateData.maxQuantity,
                response.cartItemInfo?.cartItemId ?: updateData.cartItemId,
                data.extension?.thresholdLink.orEmpty(),
                false,
                false
            )
        }
        return createErrorResult()
    }

    /**
     * The throwable is ignored, so every failure maps to the same blank Error, as it does in
     * mapDecreaseError.
     */
    private fun mapRemoveError(it: Throwable): AddToCartResult {
        return createErrorResult()
    }

    private fun mapDecreaseError(it: Throwable): AddToCartResult {
        return createErrorResult()
    }

    /**
     * Builds an Error from empty strings, a SnackBar made from an empty string, false and 0, and
     * false as the last flag.
     */
    private fun createErrorResult(): AddToCartResult {
        return AddToCartResult.Error(
            "",
            "",
            "",
            "",
            AddToCartResult.SnackBar("", false, 0),
            false
        )
    }
}
