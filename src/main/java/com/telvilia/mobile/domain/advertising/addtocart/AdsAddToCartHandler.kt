/*
 * Sends an add-to-cart request for an advertised item through the cart service, turns the cart
 * response into a message type plus capped quantity figures, and shows a snackbar for a given
 * message type. addToCart adds its subscription to the shared composite disposable, and dispose()
 * calls disposeAll on that same helper. The success callback receives the built result, and any
 * error reaches the fail callback as MSG_ADD_FAILED.
 */
package com.telvilia.mobile.domain.advertising.addtocart

import android.content.Context
import androidx.fragment.app.Fragment
import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.domain.advertising.R
import com.telvilia.mobile.domain.advertising.common.addtocart.AdsSnackBarListener
import com.telvilia.mobile.domain.cart.common.CompositeDisposableHelper
import com.telvilia.mobile.domain.cart.common.dto.CartResponseDTO
import com.telvilia.mobile.domain.cart.common.service.ICartService

class AdsAddToCartHandler(private val cartService: ICartService, private val compositeDisposableHelper: CompositeDisposableHelper) {

    private val source = "ads" // trackingInfo part : source값

    companion object {
        /**
         * This is the overall cap on cart quantity; it also replaces a per-person maximum that is
         * zero or negative.
         */
        const val LIMIT_QUANTITY = 99

        const val MSG_FIRST_SUCCESS = 1
        const val MSG_NOT_FIRST_SUCCESS = 2
        const val MSG_MAX_PURCHASE_SUCCESS = 3
        const val MSG_LIMIT_PURCHASE_SUCCESS = 4
        const val MSG_ADD_FAILED = 5

        fun showSnackBar(context: Context?, fragment: Fragment?, messageType: Int, maxQuantity: Int?) {
            if (context == null) return

            // The context is checked first, so its listener wins when both implement it; with
            // neither, nothing is shown.
            val listener = (context as? AdsSnackBarListener) ?: (fragment as? AdsSnackBarListener) ?: return

            showAddToCartSnackBar(context, listener, messageType, maxQuantity)
        }

        fun showAddToCartSnackBar(context: Context, listener: AdsSnackBarListener, messageType: Int, maxQuantity: Int?) {
            // MSG_FIRST_SUCCESS and any unknown type fall through to the first-success text.
            val message = when (messageType) {
                MSG_NOT_FIRST_SUCCESS -> context.getString(R.string.ads_atc_add_not_first_success)
                MSG_MAX_PURCHASE_SUCCESS -> {
                    // Without a maximum, the count-bearing text cannot be filled, so the
                    // first-success text is used instead.
                    if (maxQuantity != null) {
                        context.getString(R.string.ads_atc_add_max_success, maxQuantity.toString())
                    } else {
                        context.getString(R.string.ads_atc_add_first_success)
                    }
                }
                MSG_LIMIT_PURCHASE_SUCCESS -> context.getString(R.string.ads_atc_add_limit_success)
                MSG_ADD_FAILED -> context.getString(R.string.ads_atc_add_failed)
                else -> context.getString(R.string.ads_atc_add_first_success)
            }

            listener.showAdsSnackBar(message, context.getString(R.string.ads_atc_move), null, "coupang://cart")
        }
    }

    fun addToCart(id: String, vendorItemId: String, successCallback: (result: AdsAddToCartResult) -> Unit, failCallback: (errorMsg: Int) -> Unit, quantity: Int = 1) {
        compositeDisposableHelper.disposable.add(cartService.postCart(id, cartService.initRequestParamsJava2(id, vendorItemId, source, quantity))
            .subscribe({ result ->
                successCallback(result.buildResult())
            }, {
                // The error itself is dropped, so callers only learn that the add failed.
                failCallback(MSG_ADD_FAILED)
            })
        )
    }

    fun dispose() {
        compositeDisposableHelper.disposeAll()
    }

    private fun CartResponseDTO.buildResult() : AdsAddToCartResult {
        // A response with no quantity yields a first-success message with zeroed figures and
        // success false.
        val items = this.cartItemQuantity ?: return AdsAddToCartResult(MSG_FIRST_SUCCESS, ListAddToCartVO(0, 0, false))
        // A positive maximum is kept and a zero or negative one becomes 99; a null maximum returns
        // the same default as a missing quantity.
        val maximumBuy = maximumBuyForPerson?.toInt()?.let { max -> if (max > 0) max else LIMIT_QUANTITY} ?: return AdsAddToCartResult(MSG_FIRST_SUCCESS, ListAddToCartVO(0, 0, false))

        val messageType: Int?
        val isSuccess: Boolean

        // Order matters because the 99 cap is tested before the per-person maximum. For example,
        // items 99 with max 120 gives LIMIT, items 5 with max 5 gives MAX, items 1 with max 10
        // gives FIRST, and items 3 with max 10 gives NOT_FIRST. With max 1, the first item already
        // gives MAX.
        when {
            /**
             * 최대구매수 < 구매제한수 < 일반최대구매수(99개) 일때, 장바구니 가담되었으나, 마지막 구매제한 수에 도달하였습니다.
             */
            items >= LIMIT_QUANTITY -> {
                messageType = MSG_LIMIT_PURCHASE_SUCCESS
                isSuccess = false
            }
            /**
             * 구매제한수 < 최대구매수 < 일반최대구매수(99개) 일때, 장바구니 가담되었으나, 마지막 구매제한 수에 도달하였습니다.
             */
            items >= maximumBuy -> {
                messageType = MSG_MAX_PURCHASE_SUCCESS
                isSuccess = false
            }
            items == 1 -> {
                messageType = MSG_FIRST_SUCCESS
                isSuccess = true
            }
            else -> {
                messageType = MSG_NOT_FIRST_SUCCESS
                isSuccess = true
            }
        }

        return AdsAddToCartResult(
            messageType = messageType,
            listAddToCart = ListAddToCartVO(
                cartQuantity = minOf(items, maximumBuy, LIMIT_QUANTITY),
                maximumBuyForPerson = minOf(maximumBuy, LIMIT_QUANTITY),
                success = isSuccess
            )
        )
    }
}
