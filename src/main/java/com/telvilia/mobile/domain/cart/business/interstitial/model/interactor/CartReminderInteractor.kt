/*
 * Declares the contract for the cart reminder flow: load its list, add and remove items, validate
 * checkout and issue generic typed requests. Every outcome comes back later through the nested
 * Callback. In the implementation shown, addToCart, removeFromCart and blocking requestObservable
 * calls share one gate, so a call made while another is in flight is dropped. handleErrorCode lets
 * the receiver inspect a response code before the interactor picks the next callback.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.model.interactor

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.network.json.JsonResponse
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartFreshRecoVO
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartReminderAddCart
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartReminderRemoveCart
import com.telvilia.mobile.domain.cart.business.interstitial.model.request.CartAddPayLoad
import com.telvilia.mobile.domain.cart.business.interstitial.model.request.CartRemovePayLoad
import com.telvilia.mobile.domain.cart.business.interstitial.model.response.CartReminderAddCartResp
import com.telvilia.mobile.domain.cart.common.interstitial.CartInterstitialItemVO
import com.telvilia.mobile.domain.cart.vo.ValidateCartVO
import com.telvilia.mobile.network.core.error.HttpNetworkError

import io.reactivex.Observable

interface CartReminderInteractor {

    fun requestReminderList(
        url: String,
        selectItemContext: String,
        callback: Callback
    )
    fun addToCart(
        url: String,
        item: CommonListEntity,
        cartAddPayLoad: CartAddPayLoad,
        position: Int,
        callback: Callback
    )
    /**
     * Returns null instead of an Observable when needBlock is set and another gated request holds
     * the shared lock; with needBlock false the call is never gated. The extra header map is
     * applied after the common headers.
     */
    fun <T : JsonResponse> requestObservable(
        url: String,
        payload: Any?,
        clazz: Class<T>,
        needBlock: Boolean = false,
        header: Map<String, String>? = null
    ): Observable<T>?
    fun cancel()
    fun removeFromCart(
        url: String,
        item: CommonListEntity,
        cartRemovePayLoad: CartRemovePayLoad,
        position: Int,
        callback: Callback
    )
    /**
     * fatalValidErrorCode lists response codes that make a failed validation fatal; a null list
     * makes every such failure non-fatal, and an empty or null url finishes non-fatally without
     * any request.
     */
    fun requestCheckout(
        url: String?,
        selectedCartItemIds: Set<Long>,
        callback: Callback,
        fatalValidErrorCode: List<String>?
    )
    fun requestCheckoutAuto(
        url: String?,
        selectedCartItemIds: Set<Long>?,
        callback: Callback
    )

    interface Callback {
        fun onRequestError(error: HttpNetworkError?, errorType: String?)
        fun onReminderLoaded(result: CartFreshRecoVO?)
        fun onRemoveFinished(position: Int, item: CommonListEntity?)
        fun onSelectedItemsLoaded(list: List<CartInterstitialItemVO?>?)
        // Return false to report the code as not handled; the implementation then treats the
        // response as invalid, for example firing onRemoveFailure after a remove.
        fun handleErrorCode(rCode: String, rMessage: String?): Boolean
        fun onAddSuccess(position: Int, item: CommonListEntity, cartReminderAddCart: CartReminderAddCart?)
        fun onAddFailure(
            respCode: CartReminderAddCartResp?,
            position: Int,
            item: CommonListEntity?
        )
        fun onRemoveFailure(
            position: Int,
            item: CommonListEntity,
            cartReminderRemoveCart: CartReminderRemoveCart?
        )
        fun onValidationBlocked(rdata: ValidateCartVO?)
        fun onCheckoutSuccess(rData: ValidateCartVO?)
        fun onCheckoutFinished(isFatal: Boolean)

        // Tags passed as errorType to onRequestError so the receiver can tell which request
        // failed.
        companion object {
            const val REQUEST_LIST_FAILED = "request_list_failed"

            const val REQUEST_ADD_TO_CART_FAILED ="request_add_to_cart_failed"

            const val REQUEST_REMOVE_FROM_CART_FAILED = "request_remove_from_cart_failed"

            const val REQUEST_BETTER_BUNDLE_FAILED = "request_better_bundle_failed"


            const val REQUEST_TOTAL_SUMMARY_FAILED = "request_total_summary_failed"


            const val REQUEST_ORIGIN_BUNDLE_FAILED = "request_origin_bundle_failed"

            const val REQUEST_CHECKOUT_FAILED = "request_checkout_failed"
        }
    }
}
