/*
 * Defines the contract for moving buy-later popup items into the cart and for deleting them.
 * Results come back through Callback. Callback first judges each response with validateResponse,
 * then receives either a success method or onError with an error-type string naming the failed
 * operation.
 */
package com.telvilia.mobile.domain.cart.model.interactor

import com.telvilia.mobile.common.network.json.JsonResponse
import com.telvilia.mobile.domain.cart.dto.CartBuyLaterPopupItem
import com.telvilia.mobile.domain.cart.vo.CartBuyLaterDTO
import com.telvilia.mobile.domain.cart.vo.RequestPaginationParams
import com.telvilia.mobile.domain.cart.vo.RequestParams
import com.telvilia.mobile.network.core.error.HttpNetworkError

interface CartBuyLaterLisPopupInteractor {

    interface Callback {

        /**
         * Implementations treat only false as a failure, so returning null or true lets the
         * response proceed to the success path.
         */
        fun validateResponse(result: JsonResponse?): Boolean?

        fun onDeleteSuccess(result: CartBuyLaterDTO?)

        /**
         * Receives the same item list and flag that were passed to requestMoveToCart, so the
         * receiver knows which items were moved and how.
         */
        fun onMoveToCartSuccess(
            result: CartBuyLaterDTO?,
            moveToCartItems: MutableList<CartBuyLaterPopupItem>,
            isClickSingleButton: Boolean
        )

        fun onError(error: HttpNetworkError?, errorType: String?)

        /**
         * Passed as errorType to onError so one handler can tell which operation failed.
         */
        companion object {
            const val RELOAD_FAILED = "reload_failed"
            const val DELETE_FAILED = "delete_failed"
            const val MOVE_TO_CART_FAILED = "move_to_cart_failed"
        }
    }

    fun requestMoveToCart(
        url: String?,
        callback: Callback?,
        buyLaterItemList: MutableList<CartBuyLaterPopupItem>,
        isClickSingleButton: Boolean,
        payload: RequestPaginationParams.BuyLaterMoveToCartPayload?
    )

    fun requestDeleteBuyLaterItems(
        url: String?,
        callback: Callback?,
        payload: RequestParams.DeleteCartBuyLaterPopupItemPayload?
    )

}
