/*
 * Implements the buy-later popup requests. Both methods post the payload with the default headers
 * and parse the result as JsonCartBuyLaterDTO. A transport failure goes to onError with the HTTP
 * error. A parsed response is checked by validateResponse; false becomes onError with a null
 * error, and anything else triggers the success method. With a null callback the request is still
 * sent and its result is dropped.
 */
package com.telvilia.mobile.domain.cart.model.interactor

import com.telvilia.mobile.common.network.NetworkUtil
import com.telvilia.mobile.domain.cart.dto.CartBuyLaterPopupItem
import com.telvilia.mobile.domain.cart.dto.JsonCartBuyLaterDTO
import com.telvilia.mobile.domain.cart.vo.RequestPaginationParams
import com.telvilia.mobile.domain.cart.vo.RequestParams
import com.telvilia.mobile.network.Network
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

class CartBuyLaterListPopupInteractorImpl : CartBuyLaterLisPopupInteractor {

    //MoveToCart
    override fun requestMoveToCart(
        url: String?,
        callback: CartBuyLaterLisPopupInteractor.Callback?,
        buyLaterItemList: MutableList<CartBuyLaterPopupItem>,
        isClickSingleButton: Boolean,
        payload: RequestPaginationParams.BuyLaterMoveToCartPayload?
    ) {
        // The nullable url is handed to Network unchanged.
        Network.request(url, JsonCartBuyLaterDTO::class.java)
            .headers(NetworkUtil.defaultHeaders())
            .body(payload)
            .build()
            .execute(object : HttpResponseCallback<JsonCartBuyLaterDTO>() {
                override fun onError(error: HttpNetworkError) {
                    super.onError(error)
                    callback?.onError(error, CartBuyLaterLisPopupInteractor.Callback.MOVE_TO_CART_FAILED)
                }

                override fun onResponse(response: JsonCartBuyLaterDTO?) {
                    // Comparing with false means a null callback or a null validation result both
                    // count as not an error.
                    val isError = callback?.validateResponse(response) == false

                    if (isError) {
                        // A null error tells the receiver that the response failed validation
                        // rather than the network.
                        callback?.onError(null, CartBuyLaterLisPopupInteractor.Callback.MOVE_TO_CART_FAILED)
                        return
                    }

                    // buyLaterItemList and isClickSingleButton are passed back as received; rdata
                    // may be null if the response was null but validation did not reject it.
                    callback?.onMoveToCartSuccess(
                        response?.rdata,
                        buyLaterItemList,
                        isClickSingleButton
                    )
                }
            })
    }

    override fun requestDeleteBuyLaterItems(
        url: String?,
        callback: CartBuyLaterLisPopupInteractor.Callback?,
        payload: RequestParams.DeleteCartBuyLaterPopupItemPayload?
    ) {
        Network.request(url, JsonCartBuyLaterDTO::class.java)
            .headers(NetworkUtil.defaultHeaders())
            .body(payload)
            .build()
            .execute(object : HttpResponseCallback<JsonCartBuyLaterDTO>() {
                override fun onError(error: HttpNetworkError) {
                    super.onError(error)
                    callback?.onError(error, CartBuyLaterLisPopupInteractor.Callback.DELETE_FAILED)
                }

                override fun onResponse(response: JsonCartBuyLaterDTO?) {
                    // Uses the same false-only rule as the move request.
                    val isError = callback?.validateResponse(response) == false

                    if (isError) {
                        // Sends DELETE_FAILED with a null error when the response fails
                        // validation.
                        callback?.onError(null, CartBuyLaterLisPopupInteractor.Callback.DELETE_FAILED)
                        return
                    }

                    // Passes rdata, which may be null.
                    callback?.onDeleteSuccess(response?.rdata)
                }
            })
    }

}
